/*
 * Serializable holder for one record of thirteen int or String fields plus an enabled flag, each
 * exposed by a getter and a setter and nothing else. Only the implicit no-argument constructor
 * exists, so callers build an empty bean and fill it through setters. No setter checks ranges or
 * any relation between fields.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

/**
 * des: 礼包bean
 */

public class GiftBagBean implements Serializable {

    private int expiredDays;
    private int giftQuantity;
    /**
     * gifts is kept as a single String, and nothing here parses or splits it.
     */
    private String gifts;
    private String gpDescription;
    private int gpId;
    /**
     * gpPrice, price and spPrice are separate ints that the class never keeps in step, so changing
     * one leaves the others as they were.
     */
    private int gpPrice;
    private String gpTitle;
    private int price;
    private int productId;
    private int productTypes;
    private int quantity;
    /**
     * sortIndex is only stored; nothing here orders instances by it, so any sorting has to be done
     * by the caller.
     */
    private int sortIndex;
    private int spPrice;

    /**
     * enabled starts false, so a bean built without calling setEnabled(true) reads as not enabled.
     */
    private boolean enabled;

    public int getExpiredDays() {
        return expiredDays;
    }

    public int getGiftQuantity() {
        return giftQuantity;
    }

    public String getGifts() {
        return gifts;
    }

    public String getGpDescription() {
        return gpDescription;
    }

    public int getGpId() {
        return gpId;
    }

    public int getGpPrice() {
        return gpPrice;
    }

    public String getGpTitle() {
        return gpTitle;
    }

    public int getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public int getProductTypes() {
        return productTypes;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public int getSpPrice() {
        return spPrice;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setExpiredDays(int expiredDays) {
        this.expiredDays = expiredDays;
    }

    public void setGiftQuantity(int giftQuantity) {
        this.giftQuantity = giftQuantity;
    }

    public void setGifts(String gifts) {
        this.gifts = gifts;
    }

    public void setGpDescription(String gpDescription) {
        this.gpDescription = gpDescription;
    }

    public void setGpId(int gpId) {
        this.gpId = gpId;
    }

    public void setGpPrice(int gpPrice) {
        this.gpPrice = gpPrice;
    }

    public void setGpTitle(String gpTitle) {
        this.gpTitle = gpTitle;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductTypes(int productTypes) {
        this.productTypes = productTypes;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setSpPrice(int spPrice) {
        this.spPrice = spPrice;
    }
}
