/*
 * Fetches the current user's profile with the "myinfo" action and copies it field by field into
 * the User held by CurrentUser. The reply carries three nested objects, qlUserRegister, userInfo
 * and qlUserExtend, and each is read through JsonUtil and written via setters. parseResponse
 * returns Boolean true only when status is 1; otherwise the user is left untouched and false is
 * returned.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 个人信息查询
 */
public class MyInfoRequest extends BaseApiRequest {

    public MyInfoRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;

        action = "myinfo";
        title = "查询当前用户个人信息";
    }

    @Override
    public Object parseResponse(String response) throws JSONException {

        JSONObject obj = new JSONObject(response);

        boolean success = false;

        // Status is read as an int here, unlike the text comparison the fastjson-based requests
        // use.
        if (JsonUtil.getInt("status", obj) == 1) {
            success = true;
            // The existing User object is updated in place rather than replaced, so a user must
            // already be set, for example by a successful login. Fields this method never sets,
            // such as uid, account and password, keep their old values.
            User user = CurrentUser.getUser();

            // This block holds account-level values: user type, creation time, enabled state,
            // beauty level and phone verification.
            JSONObject qlUserRegister = JsonUtil.getJSONObject("qlUserRegister", obj);

            user.setUtype(JsonUtil.getInt("utype", qlUserRegister));
            user.setCreateTime(JsonUtil.getLong("createTime", qlUserRegister));
            user.setEnabled(JsonUtil.getInt("enabled", qlUserRegister));
            user.setBeautyLevel(JsonUtil.getInt("beautyLevel", qlUserRegister));
            user.setPhoneVerified(JsonUtil.getBoolean("phoneVerified", qlUserRegister));

            JSONObject userInfo = JsonUtil.getJSONObject("userInfo", obj);

            user.setAge(JsonUtil.getInt("age", userInfo));
            // Key names and setter names differ in places: "gender" feeds setSex, and "toStr"
            // feeds setTaStr.
            user.setSex(JsonUtil.getString("gender", userInfo));
            user.setNickName(JsonUtil.getString("nickname", userInfo));
            user.setTaStr(JsonUtil.getString("toStr", userInfo));
            user.setCommTitle(JsonUtil.getString("commTitle", userInfo));
            user.setVerifiedPhone(JsonUtil.getString("verifiedPhone", userInfo));
            user.setPhone(JsonUtil.getString("phone", userInfo));
            user.setUserBank(JsonUtil.getString("userBank", userInfo));
            user.setHasAicoin(JsonUtil.getBoolean("hasAicoin", userInfo));
            user.setRegChannel(JsonUtil.getString("regChannel", userInfo));
            user.setCity(JsonUtil.getString("city", userInfo));
            user.setProvince(JsonUtil.getString("province", userInfo));
            user.setCityCode(JsonUtil.getString("cityCode", userInfo));
            user.setProvinceCode(JsonUtil.getString("provinceCode", userInfo));
            user.setStarNum(JsonUtil.getInt("starNum", userInfo));
            user.setHasPicNum(JsonUtil.getInt("hasPicNum", userInfo));
            user.setActivityLevel(JsonUtil.getString("activityLevel", userInfo));
            user.setMaxVipLevel(JsonUtil.getInt("maxVipLevel", userInfo));
            user.setFeatureStr(JsonUtil.getString("featureStr", userInfo));
            user.setUset(JsonUtil.getBoolean("uset", userInfo));
            user.setVip(JsonUtil.getBoolean("vip", userInfo));

            // These are extended profile values, mostly read as integers. wNewNoteMsg and
            // wAvatarUrl are the only strings in this block.
            JSONObject qlUserExtend = JsonUtil.getJSONObject("qlUserExtend", obj);

            user.setwEducation(JsonUtil.getInt("wEducation", qlUserExtend));
            user.setwHeight(JsonUtil.getInt("wHeight", qlUserExtend));
            user.setwWeight(JsonUtil.getInt("wWeight", qlUserExtend));
            user.setwBloodType(JsonUtil.getInt("wBloodType", qlUserExtend));
            user.setwIncome(JsonUtil.getInt("wIncome", qlUserExtend));
            user.setwVocation(JsonUtil.getInt("wVocation", qlUserExtend));
            user.setwSelfdom(JsonUtil.getInt("wSelfdom", qlUserExtend));
            user.setwPremaritalSex(JsonUtil.getInt("wPremaritalSex", qlUserExtend));
            user.setwHaveHouse(JsonUtil.getInt("wHaveHouse", qlUserExtend));
            user.setwHaveCar(JsonUtil.getInt("wHaveCar", qlUserExtend));
            user.setwOriginProvince(JsonUtil.getInt("wOriginProvince", qlUserExtend));
            user.setwOriginCity(JsonUtil.getInt("wOriginCity", qlUserExtend));
            user.setwLikeChild(JsonUtil.getInt("wLikeChild", qlUserExtend));
            user.setwMaritalStatus(JsonUtil.getInt("wMaritalStatus", qlUserExtend));
            user.setwYdlove(JsonUtil.getInt("wYdlove", qlUserExtend));
            user.setwLoverRevenue(JsonUtil.getInt("wLoverRevenue", qlUserExtend));
            user.setwLoverVocation(JsonUtil.getInt("wLoverVocation", qlUserExtend));
            user.setwLoverType(JsonUtil.getInt("wLoverType", qlUserExtend));
            user.setwLoverWith_P(JsonUtil.getInt("wLoverWith_P", qlUserExtend));
            user.setwNewNote(JsonUtil.getInt("wNewNote", qlUserExtend));
            user.setwNewNoteMsg(JsonUtil.getString("wNewNoteMsg", qlUserExtend));
            user.setwAvatarUrl(JsonUtil.getString("wAvatarUrl", qlUserExtend));
            user.setwLoveStatus(JsonUtil.getInt("wLoveStatus", qlUserExtend));
            // usetFlg comes from qlUserExtend as an int, while the similar uset flag above comes
            // from userInfo as a boolean.
            user.setUsetFlg(JsonUtil.getInt("usetFlg", qlUserExtend));
            user.setwQAgeMin(JsonUtil.getInt("wQAgeMin", qlUserExtend));
            user.setwQAgeMax(JsonUtil.getInt("wQAgeMax", qlUserExtend));
            user.setwQHeight(JsonUtil.getInt("wQHeight", qlUserExtend));
            user.setwQEducation(JsonUtil.getInt("wQEducation", qlUserExtend));
        }
        // Returned boxed as a Boolean; false covers every status other than 1.
        return success;
    }
}
