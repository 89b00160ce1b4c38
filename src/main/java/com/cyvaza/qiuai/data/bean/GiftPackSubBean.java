package com.cyvaza.qiuai.data.bean;

/**
 * des: 礼包里的礼物, the same item as a gift of the mall
 */
public class GiftPackSubBean extends GiftMailSubBean {
}
