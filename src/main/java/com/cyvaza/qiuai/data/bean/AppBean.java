/*
 * An immutable pair, set only in the constructor: the int icon and the function name shown with
 * it.
 */
package com.cyvaza.qiuai.data.bean;

/**
 * des: 表情键盘里的一个功能: icon and name
 */
public class AppBean {
    private int icon;
    private String funcName;

    public AppBean(int icon, String funcName) {
        this.icon = icon;
        this.funcName = funcName;
    }

    public int getIcon() {
        return icon;
    }

    public String getFuncName() {
        return funcName;
    }
}
