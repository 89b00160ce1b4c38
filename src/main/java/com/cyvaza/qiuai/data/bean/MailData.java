/*
 * Serializable holder with the same ten profile fields as HomeData plus mailRelation, each with a
 * plain getter and setter. It does not extend HomeData, so a field added to or renamed in one
 * class must be changed by hand in the other. It has no toString override, so printing it gives
 * Object's default class-and-hash text.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

/**
 * des: 来信bean
 */

public class MailData implements Serializable {
    private int uid;
    private String wUsex;
    private String name;
    private int wUage;
    private String url;
    private String education;
    private String maritalStatus;
    private String height;
    private String city;
    private String cityCode;

    /**
     * mailRelation is the only field not shared with HomeData; it is a String and stays null until
     * set.
     */
    private String mailRelation;

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getEducation() {
        return education;
    }

    public String getHeight() {
        return height;
    }

    public String getMailRelation() {
        return mailRelation;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getName() {
        return name;
    }

    public int getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The accessors getWUage/setWUage and getWUsex/setWUsex give the JavaBeans property names
     * WUage and WUsex, which differ from the field names wUage and wUsex used by field-based
     * mapping.
     */
    public int getWUage() {
        return wUage;
    }

    public String getWUsex() {
        return wUsex;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setMailRelation(String mailRelation) {
        this.mailRelation = mailRelation;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWUage(int wUage) {
        this.wUage = wUage;
    }

    public void setWUsex(String wUsex) {
        this.wUsex = wUsex;
    }
}
