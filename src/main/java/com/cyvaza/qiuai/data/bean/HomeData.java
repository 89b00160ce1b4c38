/*
 * Serializable record of ten profile fields with getters, setters and a toString that lists every
 * field; it has no logic beyond storing values.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

public class HomeData implements Serializable{
    private int uid;
    private String wUsex;
    private String name;
    private int wUage;
    private String url;
    private String education;
    private String maritalStatus;
    /**
     * height is held as a String, not a number, so the class does no numeric comparison or range
     * check on it.
     */
    private String height;
    private String city;
    private String cityCode;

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
     * For accessor-based tools, getWUage and getWUsex yield the property names WUage and WUsex,
     * because JavaBeans leaves a name unchanged when its first two letters are capitals;
     * field-based tools see wUage and wUsex instead.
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

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are printed bare, and a null String prints
        // as 'null'. For uid 5, name "Ann" and everything else unset, the result begins
        // HomeData{uid=5, wUsex='null', name='Ann', wUage=0, url='null'.
        return "HomeData{" +
                "uid=" + uid +
                ", wUsex='" + wUsex + '\'' +
                ", name='" + name + '\'' +
                ", wUage=" + wUage +
                ", url='" + url + '\'' +
                ", education='" + education + '\'' +
                ", maritalStatus='" + maritalStatus + '\'' +
                ", height='" + height + '\'' +
                ", city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                '}';
    }
}
