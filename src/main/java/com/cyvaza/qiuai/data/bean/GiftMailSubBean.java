/*
 * A serializable gift bean with no constructor of its own, filled through its setters: the two
 * ints start at 0 and the three strings at null until set. GiftPackSubBean extends it without
 * adding anything, so a field added or renamed here changes gift-pack items too.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

/**
 * des: 礼物
 */
public class GiftMailSubBean implements Serializable {
    private int giftId;
    private String giftName;
    private int giftPrice;
    private String giftUrl;
    private String giftDescription;

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getGiftDescription() {
        return giftDescription;
    }

    public void setGiftDescription(String giftDescription) {
        this.giftDescription = giftDescription;
    }
}
