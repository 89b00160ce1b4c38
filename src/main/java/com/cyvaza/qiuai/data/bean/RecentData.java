package com.cyvaza.qiuai.data.bean;

/**
 * des: 最近联系人, the same fields as a user of the home list
 */
public class RecentData extends HomeData {
}
