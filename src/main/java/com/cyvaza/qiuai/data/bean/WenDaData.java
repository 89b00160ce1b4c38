package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

/**
 * des: 匹配问答的题目. wenti is the question object and daan the array of answers (DaanData),
 * both as raw JSON.
 */
public class WenDaData implements Serializable {
    private String wenti;
    private String daan;

    public String getWenti() {
        return wenti;
    }

    public void setWenti(String wenti) {
        this.wenti = wenti;
    }

    public String getDaan() {
        return daan;
    }

    public void setDaan(String daan) {
        this.daan = daan;
    }
}
