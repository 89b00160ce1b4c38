/*
 * Holds one user's account, profile, VIP and partner-preference values as plain mutable fields,
 * each reachable through a getter and setter that store or return the value with no checks or
 * conversion. Because the class implements Serializable, a whole instance can be written to and
 * read back from a Java object stream, and every field is part of that form since none is
 * transient. Unset fields keep Java defaults: null for strings, 0 for numbers and false for
 * booleans, so a value that was never set reads the same as an explicit zero.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

/**
 * The class declares no serialVersionUID, so the JVM derives one from its members, and adding,
 * removing or retyping a field makes copies serialized before the change fail to read back.
 */
public class User implements Serializable {

    /**
     * 用户登录账号
     */
    private String account;
    /**
     * Kept as text, unlike the int levels below, so it is null rather than 0 until set, and any
     * numeric use needs parsing by the caller.
     */
    private String activityLevel;
    /**
     * 年龄
     */
    private int age;
    /**
     * 颜值
     */
    private int beautyLevel;
    /**
     * 城市
     */
    private String city;
    /**
     * 城市区号
     */
    private String cityCode;
    private String commTitle;
    /**
     * 注册时间
     */
    private long createTime;
    /**
     * 用户状态
     */
    private int enabled;
    /**
     * 特征
     */
    private String featureStr;

    private boolean hasAicoin;
    /**
     * Stored as given with no bounds check, so setHasPicNum(-1) keeps -1.
     */
    private int hasPicNum;
    /**
     * 用户vip等级
     */
    private int maxVipLevel;
    /**
     * 昵称
     */
    private String nickName;
    /**
     * 密码
     */
    private String password;
    /**
     * 手机号
     */
    private String phone;
    /**
     * Set independently of phone and verifiedPhone; nothing here ties the flag to either string,
     * so callers must update them together to keep them consistent.
     */
    private boolean phoneVerified;
    /**
     * 省份
     */
    private String province;
    /**
     * 省份区号
     */
    private String provinceCode;
    /**
     * 注册渠道
     */
    private String regChannel;
    /**
     * 性别
     */
    private String sex;
    private int starNum;
    /**
     * 拓展字段
     */
    private String taStr;
    /**
     * 用户ID
     */
    private int uid;
    private String userBank;
    /**
     * uset is a boolean and usetFlg an int, each with its own setter, so the class does nothing to
     * keep the two consistent with each other.
     */
    private boolean uset;
    private int usetFlg;
    private int utype;
    /**
     * A separate string from phone; because each setter touches one field, it can differ from
     * phone until both are set.
     */
    private String verifiedPhone;
    /**
     * 是否为vip用户
     */
    private boolean vip;
    /**
     * 头像url
     */
    private String wAvatarUrl;
    /**
     * 血型
     */
    private int wBloodType;
    /**
     * 学历
     */
    private int wEducation;
    /**
     * 是否有车
     */
    private int wHaveCar;
    /**
     * 是否有房
     */
    private int wHaveHouse;
    /**
     * 身高
     */
    private int wHeight;
    /**
     * 收入
     */
    private int wIncome;
    /**
     * These ints are stored as given with no range check; an unset field reads 0, the same as an
     * explicitly set 0, so 0 cannot be used to tell whether a value was ever filled in.
     */
    private int wLikeChild;
    private int wLoveStatus;
    private int wLoverRevenue;
    private int wLoverType;
    private int wLoverVocation;
    private int wLoverWith_P;
    private int wMaritalStatus;
    /**
     * 最新留言状态
     */
    private int wNewNote;
    /**
     * 最新留言
     */
    private String wNewNoteMsg ;
    /**
     * 出生地市
     */
    private int wOriginCity;
    /**
     * 出生地省
     */
    private int wOriginProvince;
    /**
     * 婚前性观念
     */
    private int wPremaritalSex;
    /**
     * 择偶最大年龄
     */
    private int wQAgeMax;
    /**
     * 择偶最小年龄
     */
    private int wQAgeMin;
    /**
     * 要求学历
     */
    private int wQEducation;
    /**
     * 择偶身高
     */
    private int wQHeight;
    private int wSelfdom;
    private int wVocation;
    /**
     * 体重
     */
    private int wWeight;
    private int wYdlove;

    /**
     * Getters return the field itself; for String fields the caller gets the same reference that
     * was set, which is harmless because String is immutable.
     */
    public String getAccount() {
        return account;
    }

    public String getActivityLevel() {
        return activityLevel;
    }

    public int getAge() {
        return age;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCommTitle() {
        return commTitle;
    }

    /**
     * Defaults to 0 when never set; the class applies no time unit or conversion to the stored
     * long.
     */
    public long getCreateTime() {
        return createTime;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getFeatureStr() {
        return featureStr;
    }

    /**
     * Uses a get prefix, while phoneVerified, uset and vip use is, so code that looks only for
     * is-prefixed boolean getters will not find this one.
     */
    public boolean getHasAicoin() {
        return hasAicoin;
    }

    public int getHasPicNum() {
        return hasPicNum;
    }

    public int getMaxVipLevel() {
        return maxVipLevel;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Returns the stored value unchanged; because the field is not transient, it also travels with
     * every serialized copy of the user.
     */
    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getRegChannel() {
        return regChannel;
    }

    public String getSex() {
        return sex;
    }

    public int getStarNum() {
        return starNum;
    }

    public String getTaStr() {
        return taStr;
    }

    public int getUid() {
        return uid;
    }

    public String getUserBank() {
        return userBank;
    }

    public boolean isUset() {
        return uset;
    }

    public int getUsetFlg() {
        return usetFlg;
    }

    public int getUtype() {
        return utype;
    }

    public String getVerifiedPhone() {
        return verifiedPhone;
    }

    public boolean isVip() {
        return vip;
    }

    /**
     * Accessor names keep the field's lowercase w after get or set, so JavaBeans introspection
     * derives the property name wAvatarUrl from this method, matching the field name.
     */
    public String getwAvatarUrl() {
        return wAvatarUrl;
    }

    public int getwBloodType() {
        return wBloodType;
    }

    public int getwEducation() {
        return wEducation;
    }

    public int getwHaveCar() {
        return wHaveCar;
    }

    public int getwHaveHouse() {
        return wHaveHouse;
    }

    public int getwHeight() {
        return wHeight;
    }

    public int getwIncome() {
        return wIncome;
    }

    public int getwLikeChild() {
        return wLikeChild;
    }

    public int getwLoveStatus() {
        return wLoveStatus;
    }

    public int getwLoverRevenue() {
        return wLoverRevenue;
    }

    public int getwLoverType() {
        return wLoverType;
    }

    public int getwLoverVocation() {
        return wLoverVocation;
    }

    /**
     * The underscore in the field name carries into both accessor names, so the derived property
     * name is wLoverWith_P.
     */
    public int getwLoverWith_P() {
        return wLoverWith_P;
    }

    public int getwMaritalStatus() {
        return wMaritalStatus;
    }

    public int getwNewNote() {
        return wNewNote;
    }

    public String getwNewNoteMsg() {
        return wNewNoteMsg;
    }

    public int getwOriginCity() {
        return wOriginCity;
    }

    public int getwOriginProvince() {
        return wOriginProvince;
    }

    public int getwPremaritalSex() {
        return wPremaritalSex;
    }

    /**
     * Nothing here checks that wQAgeMin is at most wQAgeMax; for example, setting a minimum of 30
     * and a maximum of 25 stores both values as they are.
     */
    public int getwQAgeMax() {
        return wQAgeMax;
    }

    public int getwQAgeMin() {
        return wQAgeMin;
    }

    public int getwQEducation() {
        return wQEducation;
    }

    public int getwQHeight() {
        return wQHeight;
    }

    public int getwSelfdom() {
        return wSelfdom;
    }

    public int getwVocation() {
        return wVocation;
    }

    public int getwWeight() {
        return wWeight;
    }

    public int getwYdlove() {
        return wYdlove;
    }

    /**
     * Setters assign directly with no validation, null check or copy; for example, setAge(-1)
     * leaves age at -1.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    public void setActivityLevel(String activityLevel) {
        this.activityLevel = activityLevel;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCommTitle(String commTitle) {
        this.commTitle = commTitle;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setFeatureStr(String featureStr) {
        this.featureStr = featureStr;
    }

    public void setHasAicoin(boolean hasAicoin) {
        this.hasAicoin = hasAicoin;
    }

    public void setHasPicNum(int hasPicNum) {
        this.hasPicNum = hasPicNum;
    }

    public void setMaxVipLevel(int maxVipLevel) {
        this.maxVipLevel = maxVipLevel;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Stores the given string unchanged; no hashing or trimming happens in this class.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRegChannel(String regChannel) {
        this.regChannel = regChannel;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setTaStr(String taStr) {
        this.taStr = taStr;
    }

    /**
     * uid defaults to 0 until this runs, so a freshly built User carries uid 0 rather than an
     * absent id.
     */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserBank(String userBank) {
        this.userBank = userBank;
    }

    public void setUset(boolean uset) {
        this.uset = uset;
    }

    public void setUsetFlg(int usetFlg) {
        this.usetFlg = usetFlg;
    }

    public void setUtype(int utype) {
        this.utype = utype;
    }

    public void setVerifiedPhone(String verifiedPhone) {
        this.verifiedPhone = verifiedPhone;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setwAvatarUrl(String wAvatarUrl) {
        this.wAvatarUrl = wAvatarUrl;
    }

    public void setwBloodType(int wBloodType) {
        this.wBloodType = wBloodType;
    }

    public void setwEducation(int wEducation) {
        this.wEducation = wEducation;
    }

    public void setwHaveCar(int wHaveCar) {
        this.wHaveCar = wHaveCar;
    }

    public void setwHaveHouse(int wHaveHouse) {
        this.wHaveHouse = wHaveHouse;
    }

    public void setwHeight(int wHeight) {
        this.wHeight = wHeight;
    }

    public void setwIncome(int wIncome) {
        this.wIncome = wIncome;
    }

    public void setwLikeChild(int wLikeChild) {
        this.wLikeChild = wLikeChild;
    }

    public void setwLoveStatus(int wLoveStatus) {
        this.wLoveStatus = wLoveStatus;
    }

    public void setwLoverRevenue(int wLoverRevenue) {
        this.wLoverRevenue = wLoverRevenue;
    }

    public void setwLoverType(int wLoverType) {
        this.wLoverType = wLoverType;
    }

    public void setwLoverVocation(int wLoverVocation) {
        this.wLoverVocation = wLoverVocation;
    }

    public void setwLoverWith_P(int wLoverWith_P) {
        this.wLoverWith_P = wLoverWith_P;
    }

    public void setwMaritalStatus(int wMaritalStatus) {
        this.wMaritalStatus = wMaritalStatus;
    }

    public void setwNewNote(int wNewNote) {
        this.wNewNote = wNewNote;
    }

    public void setwNewNoteMsg(String wNewNoteMsg) {
        this.wNewNoteMsg = wNewNoteMsg;
    }

    public void setwOriginCity(int wOriginCity) {
        this.wOriginCity = wOriginCity;
    }

    public void setwOriginProvince(int wOriginProvince) {
        this.wOriginProvince = wOriginProvince;
    }

    public void setwPremaritalSex(int wPremaritalSex) {
        this.wPremaritalSex = wPremaritalSex;
    }

    public void setwQAgeMax(int wQAgeMax) {
        this.wQAgeMax = wQAgeMax;
    }

    public void setwQAgeMin(int wQAgeMin) {
        this.wQAgeMin = wQAgeMin;
    }

    public void setwQEducation(int wQEducation) {
        this.wQEducation = wQEducation;
    }

    public void setwQHeight(int wQHeight) {
        this.wQHeight = wQHeight;
    }

    public void setwSelfdom(int wSelfdom) {
        this.wSelfdom = wSelfdom;
    }

    public void setwVocation(int wVocation) {
        this.wVocation = wVocation;
    }

    public void setwWeight(int wWeight) {
        this.wWeight = wWeight;
    }

    public void setwYdlove(int wYdlove) {
        this.wYdlove = wYdlove;
    }

    /**
     * Profile completeness, and the JSON lists of tags in use and owned (TagData)
     */
    private String complete;
    /**
     * Kept as raw strings that this class never parses, so callers decode the JSON themselves and
     * get null until a setter runs.
     */
    private String listUsed;
    private String listHava;

    /**
     * Held as a String rather than a number, so whatever form the completeness value takes is left
     * to the caller to interpret.
     */
    public String getComplete() {
        return complete;
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    public String getListUsed() {
        return listUsed;
    }

    public void setListUsed(String listUsed) {
        this.listUsed = listUsed;
    }

    public String getListHava() {
        return listHava;
    }

    public void setListHava(String listHava) {
        this.listHava = listHava;
    }
}
