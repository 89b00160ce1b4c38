/*
 * A serializable holder of one string, which stays null until setInfo is called.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

/**
 * des: 资料详情的一行
 */
public class DetailData implements Serializable {
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
