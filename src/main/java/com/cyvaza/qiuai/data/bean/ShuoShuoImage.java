/*
 * Serializable holder that pairs a large image URL with its thumbnail URL. Both fields start as
 * empty strings, so a new instance returns "" from either getter until a setter replaces it.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

public class ShuoShuoImage implements Serializable {
    private String bigImageUrl = "";
    private String thumbImageUrl = "";

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }
}
