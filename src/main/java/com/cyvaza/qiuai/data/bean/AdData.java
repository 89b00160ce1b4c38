/*
 * Holds two strings, picUrl and tzUrl, as a serializable value object filled only through setters;
 * both stay null until set.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

/**
 * des: 广告数据
 */

public class AdData implements Serializable{

    private String picUrl;//广告图片链接
    private String tzUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public String getTzUrl() {
        return tzUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTzUrl(String tzUrl) {
        this.tzUrl = tzUrl;
    }
}
