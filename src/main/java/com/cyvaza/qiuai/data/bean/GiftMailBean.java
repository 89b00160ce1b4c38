package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

/**
 * des: 礼物分类, gifts is the raw JSON array of its gifts
 */
public class GiftMailBean implements Serializable {
    private String title;
    private String gifts;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGifts() {
        return gifts;
    }

    public void setGifts(String gifts) {
        this.gifts = gifts;
    }
}
