/*
 * Request to the "myinfo" endpoint. When status is 1, it copies the reply into the shared current
 * User in place and returns Boolean true; any other status returns false. The top-level
 * "complete", "listUsed" and "listHave" strings come first, followed by three nested objects in
 * order: qlUserRegister, userInfo and qlUserExtend. Each object feeds its own run of setters.
 * Unlike the fastjson-based parsers, this one uses org.json and does not catch errors.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestCurrentUserInfo extends BaseHttpRequest {
    /**
     * @param mContext
     * @param callback 查询当前用户信息
     */
    public HttpRequestCurrentUserInfo(Context mContext, OnHttpDataResponseListener callback) {
        super(mContext);
        this.callback = callback;

        REQUEST_URL = "myinfo";
        REQUEST_DESC = "查询当前用户个人信息";
    }

    @Override
    public Object parseResponseResult(String result) throws JSONException {
        Object obj = null;
        // org.json throws JSONException on malformed text. That happens before any user field is
        // touched, and the exception propagates to the caller as the signature declares.
        JSONObject jsonObject = new JSONObject(result);
        // The status is read as an int here, whereas sibling parsers compare the string "1".
        int status = JsonUtil.getInt("status", jsonObject);
        // Only status 1 triggers the copy. A status of 0, for example, skips straight to returning
        // false and leaves the current user unchanged.
        if (status == 1) {
            // The object returned by UserManager is mutated directly rather than replaced, so
            // other holders of that User see the new values.
            User user = UserManager.getCurrentUser();

            // "complete" and both list fields are top-level keys, read from the outer object
            // rather than from a nested one.
            String complete = JsonUtil.getString("complete", jsonObject);
            user.setComplete(complete);

            String listUsed = JsonUtil.getString("listUsed", jsonObject);
            String listHave = JsonUtil.getString("listHave", jsonObject);
            user.setListUsed(listUsed);
            // The "listHave" value is stored through setListHava.
            user.setListHava(listHave);

            // The registration fields come from the "qlUserRegister" object: utype, createTime as
            // a long, enabled, beautyLevel and the phoneVerified boolean.
            JSONObject qlUserRegister = JsonUtil.getJSONObject("qlUserRegister", jsonObject);
            int utype1 = JsonUtil.getInt("utype", qlUserRegister);
            user.setUtype(utype1);

            long createTime = JsonUtil.getLong("createTime", qlUserRegister);
            user.setCreateTime(createTime);

            int enabled = JsonUtil.getInt("enabled", qlUserRegister);
            user.setEnabled(enabled);

            int beautyLevel = JsonUtil.getInt("beautyLevel", qlUserRegister);
            user.setBeautyLevel(beautyLevel);

            boolean phoneVerified = JsonUtil.getBoolean("phoneVerified", qlUserRegister);
            user.setPhoneVerified(phoneVerified);

            // Profile fields come from the nested "userInfo" object, and every lookup below up to
            // qlUserExtend reads from it.
            JSONObject userInfo = JsonUtil.getJSONObject("userInfo", jsonObject);

            int age = JsonUtil.getInt("age", userInfo);
            user.setAge(age);

            String gender = JsonUtil.getString("gender", userInfo);
            user.setSex(gender);

            String nickname = JsonUtil.getString("nickname", userInfo);
            user.setNickName(nickname);

            // The server key "toStr" feeds setTaStr, and "commTitle" feeds setCommTitle. Match by
            // server key when adding or renaming fields.
            String toStr = JsonUtil.getString("toStr", userInfo);
            user.setTaStr(toStr);

            String comTitle = JsonUtil.getString("commTitle", userInfo);
            user.setCommTitle(comTitle);
            // verifiedPhone and phone are separate keys, each copied as a string, alongside the
            // phoneVerified boolean read from qlUserRegister.
            String verifiedPhone = JsonUtil.getString("verifiedPhone", userInfo);
            user.setVerifiedPhone(verifiedPhone);
            String phone = JsonUtil.getString("phone", userInfo);
            user.setPhone(phone);
            String userBank = JsonUtil.getString("userBank", userInfo);
            user.setUserBank(userBank);
            boolean hasAicoin = JsonUtil.getBoolean("hasAicoin", userInfo);
            user.setHasAicoin(hasAicoin);
            String regChannel = JsonUtil.getString("regChannel", userInfo);
            user.setRegChannel(regChannel);

            // City and province are copied as names and as codes, all four read as strings.
            String city = JsonUtil.getString("city", userInfo);
            user.setCity(city);
            String province = JsonUtil.getString("province", userInfo);
            user.setProvince(province);
            String cityCode = JsonUtil.getString("cityCode", userInfo);
            user.setCityCode(cityCode);
            String provinceCode = JsonUtil.getString("provinceCode", userInfo);
            user.setProvinceCode(provinceCode);

            // starNum and hasPicNum are read as ints, while activityLevel below is a string
            // despite its numeric-sounding name.
            int starNum = JsonUtil.getInt("starNum", userInfo);
            user.setStarNum(starNum);
            int hasPicNum = JsonUtil.getInt("hasPicNum", userInfo);
            user.setHasPicNum(hasPicNum);

            String activityLevel = JsonUtil.getString("activityLevel", userInfo);
            user.setActivityLevel(activityLevel);

            int maxVipLevel = JsonUtil.getInt("maxVipLevel", userInfo);
            user.setMaxVipLevel(maxVipLevel);

            String featureStr = JsonUtil.getString("featureStr", userInfo);
            user.setFeatureStr(featureStr);
            // uset here is a boolean from userInfo. The int usetFlg is read separately from
            // qlUserExtend.
            boolean uset = JsonUtil.getBoolean("uset", userInfo);
            user.setUset(uset);
            boolean vip = JsonUtil.getBoolean("vip", userInfo);
            user.setVip(vip);

            // Every qlUserExtend field is read as an int, except wNewNoteMsg and wAvatarUrl, which
            // are strings.
            JSONObject qlUserExtend = JsonUtil.getJSONObject("qlUserExtend",jsonObject);
            int wEducation1 = JsonUtil.getInt("wEducation",qlUserExtend);
            user.setwEducation(wEducation1);
            int wHeight1 = JsonUtil.getInt("wHeight",qlUserExtend);
            user.setwHeight(wHeight1);
            int wWeight2 = JsonUtil.getInt("wWeight",qlUserExtend);
            user.setwWeight(wWeight2);
            int wBloodType3 = JsonUtil.getInt("wBloodType",qlUserExtend);
            user.setwBloodType(wBloodType3);
            int wIncome4 = JsonUtil.getInt("wIncome",qlUserExtend);
            user.setwIncome(wIncome4);
            int wVocation5 = JsonUtil.getInt("wVocation",qlUserExtend);
            user.setwVocation(wVocation5);
            int wSelfdom6 = JsonUtil.getInt("wSelfdom",qlUserExtend);
            user.setwSelfdom(wSelfdom6);
            int wPremaritalSex7 = JsonUtil.getInt("wPremaritalSex",qlUserExtend);
            user.setwPremaritalSex(wPremaritalSex7);
            int wHaveHouse8 = JsonUtil.getInt("wHaveHouse",qlUserExtend);
            user.setwHaveHouse(wHaveHouse8);
            int wHaveCar9 = JsonUtil.getInt("wHaveCar",qlUserExtend);
            user.setwHaveCar(wHaveCar9);
            int wOriginProvince10 = JsonUtil.getInt("wOriginProvince",qlUserExtend);
            user.setwOriginProvince(wOriginProvince10);
            int wOriginCity11 = JsonUtil.getInt("wOriginCity",qlUserExtend);
            user.setwOriginCity(wOriginCity11);
            int wLikeChild12 = JsonUtil.getInt("wLikeChild",qlUserExtend);
            user.setwLikeChild(wLikeChild12);
            int wMaritalStatus13 = JsonUtil.getInt("wMaritalStatus",qlUserExtend);
            user.setwMaritalStatus(wMaritalStatus13);
            int wYdlove14 = JsonUtil.getInt("wYdlove",qlUserExtend);
            user.setwYdlove(wYdlove14);
            int wLoverRevenue15 = JsonUtil.getInt("wLoverRevenue",qlUserExtend);
            user.setwLoverRevenue(wLoverRevenue15);
            int wLoverVocation16 = JsonUtil.getInt("wLoverVocation",qlUserExtend);
            user.setwLoverVocation(wLoverVocation16);
            int wLoverType17 = JsonUtil.getInt("wLoverType",qlUserExtend);
            user.setwLoverType(wLoverType17);
            int wLoverWith_P18 = JsonUtil.getInt("wLoverWith_P",qlUserExtend);
            user.setwLoverWith_P(wLoverWith_P18);
            int wNewNote19 = JsonUtil.getInt("wNewNote",qlUserExtend);
            user.setwNewNote(wNewNote19);
            String wNewNoteMsg20 = JsonUtil.getString("wNewNoteMsg",qlUserExtend);
            user.setwNewNoteMsg(wNewNoteMsg20);
            String wAvatarUrl21 = JsonUtil.getString("wAvatarUrl",qlUserExtend);
            user.setwAvatarUrl(wAvatarUrl21);
            int wLoveStatus22 = JsonUtil.getInt("wLoveStatus",qlUserExtend);
            user.setwLoveStatus(wLoveStatus22);
            int usetFlg23 = JsonUtil.getInt("usetFlg",qlUserExtend);
            user.setUsetFlg(usetFlg23);
            // wQAgeMin and wQAgeMax are copied independently, with no check that the minimum does
            // not exceed the maximum.
            int wQAgeMin24 = JsonUtil.getInt("wQAgeMin",qlUserExtend);
            user.setwQAgeMin(wQAgeMin24);
            int wQAgeMax25 = JsonUtil.getInt("wQAgeMax",qlUserExtend);
            user.setwQAgeMax(wQAgeMax25);
            int wQHeight26 = JsonUtil.getInt("wQHeight",qlUserExtend);
            user.setwQHeight(wQHeight26);
            int wQEducation27 = JsonUtil.getInt("wQEducation",qlUserExtend);
            user.setwQEducation(wQEducation27);

            // true is reached only after every field above has been copied into the current user.
            obj = true;

        } else {
            obj = false;
        }

        return obj;
    }

}
