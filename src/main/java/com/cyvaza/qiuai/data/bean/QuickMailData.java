/*
 * Serializable pair of an int id and a quickMail string, with a send flag that starts false. The
 * getter isSend() and the setter setIsSend() map to different JavaBeans property names, send and
 * isSend.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

public class QuickMailData implements Serializable {
    private int id;
    private String quickMail;
    private boolean isSend = false;

    public int getId() {
        return id;
    }

    public String getQuickMail() {
        return quickMail;
    }

    public boolean isSend() {
        return isSend;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }

    public void setQuickMail(String quickMail) {
        this.quickMail = quickMail;
    }
}
