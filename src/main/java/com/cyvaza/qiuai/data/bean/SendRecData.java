/*
 * Serializable record for one profile, holding two gift strings, display fields kept as Strings,
 * and a second set of int fields, all with plain getters and setters. The String fields education,
 * height and maritalStatus sit beside the int fields wEducation, wHeight and wMaritalStatus, but
 * the class links neither of a pair to the other, so setting one leaves its partner unchanged.
 * Nothing is validated or derived, and a new instance has every int at 0 and every String null.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

public class SendRecData implements Serializable {
    /**
     * moneyProductGift and qlGift are raw Strings; no parsing or checks happen here.
     */
    private String moneyProductGift;
    private String qlGift;

    private int uid;
    /**
     * utype is an int with no range enforced by its setter.
     */
    private int utype;
    private String wUsex;
    private String name;
    private int wUage;
    private String url;
    private String education;
    private String maritalStatus;
    private String height;
    private String city;
    /**
     * Spelled citycode here, unlike cityCode in HomeData and MailData, so a field-based mapper
     * fills it only from a key spelled citycode, and its accessors are getCitycode and
     * setCitycode.
     */
    private String citycode;

    /**
     * The twelve int fields declared from here on default to 0, so an unset value cannot be told
     * apart from a stored 0, and no setter rejects negative numbers.
     */
    private int wBloodType;
    private int wEducation;
    private int wHaveCar;
    private int wHaveHouse;
    private int wHeight;
    private int wIncome;
    private int wLikeChild;
    private int wMaritalStatus;
    private int wOriginProvince;
    private int wSelfdom;
    private int wVocation;
    private int wWeight;

    public String getCity() {
        return city;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getEducation() {
        return education;
    }

    public String getHeight() {
        return height;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMoneyProductGift() {
        return moneyProductGift;
    }

    public String getName() {
        return name;
    }

    public String getQlGift() {
        return qlGift;
    }

    public int getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public int getUtype() {
        return utype;
    }

    /**
     * Because each of these names starts with two capitals, JavaBeans tools take the property name
     * as written, so getWBloodType gives WBloodType while field-based tools use wBloodType.
     */
    public int getWBloodType() {
        return wBloodType;
    }

    public int getWEducation() {
        return wEducation;
    }

    public int getWHaveCar() {
        return wHaveCar;
    }

    public int getWHaveHouse() {
        return wHaveHouse;
    }

    public int getWHeight() {
        return wHeight;
    }

    public int getWIncome() {
        return wIncome;
    }

    public int getWLikeChild() {
        return wLikeChild;
    }

    public int getWMaritalStatus() {
        return wMaritalStatus;
    }

    public int getWOriginProvince() {
        return wOriginProvince;
    }

    public int getWSelfdom() {
        return wSelfdom;
    }

    /**
     * getWUage and getWUsex follow the same capital-letter rule, giving the property names WUage
     * and WUsex rather than the field names.
     */
    public int getWUage() {
        return wUage;
    }

    public String getWUsex() {
        return wUsex;
    }

    public int getWVocation() {
        return wVocation;
    }

    public int getWWeight() {
        return wWeight;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMoneyProductGift(String moneyProductGift) {
        this.moneyProductGift = moneyProductGift;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQlGift(String qlGift) {
        this.qlGift = qlGift;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUtype(int utype) {
        this.utype = utype;
    }

    public void setWBloodType(int wBloodType) {
        this.wBloodType = wBloodType;
    }

    public void setWEducation(int wEducation) {
        this.wEducation = wEducation;
    }

    public void setWHaveCar(int wHaveCar) {
        this.wHaveCar = wHaveCar;
    }

    public void setWHaveHouse(int wHaveHouse) {
        this.wHaveHouse = wHaveHouse;
    }

    public void setWHeight(int wHeight) {
        this.wHeight = wHeight;
    }

    public void setWIncome(int wIncome) {
        this.wIncome = wIncome;
    }

    public void setWLikeChild(int wLikeChild) {
        this.wLikeChild = wLikeChild;
    }

    public void setWMaritalStatus(int wMaritalStatus) {
        this.wMaritalStatus = wMaritalStatus;
    }

    public void setWOriginProvince(int wOriginProvince) {
        this.wOriginProvince = wOriginProvince;
    }

    public void setWSelfdom(int wSelfdom) {
        this.wSelfdom = wSelfdom;
    }

    public void setWUage(int wUage) {
        this.wUage = wUage;
    }

    public void setWUsex(String wUsex) {
        this.wUsex = wUsex;
    }

    public void setWVocation(int wVocation) {
        this.wVocation = wVocation;
    }

    public void setWWeight(int wWeight) {
        this.wWeight = wWeight;
    }
}
