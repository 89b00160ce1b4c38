/*
 * Carries one mail record as serializable fields that are read and written through plain
 * accessors, with no validation or logic. A new instance has every int and long at zero and both
 * strings null.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

/**
 * des: 系统消息数据
 */

public class AdminMailData implements Serializable{

    /**
     * fromUuid and toUuid are ints while the two datetime fields are longs; the class never
     * compares or converts them, so their meaning rests entirely on whoever fills them.
     */
    private int fromUuid;
    private int mailId;
    private String mailTitle;
    private String message;
    private int messageType;
    /**
     * sendDatetime and viewDatetime default to 0, so a reader cannot tell an unset time from a
     * stored 0 value.
     */
    private long sendDatetime;
    private int toUuid;
    private long viewDatetime;

    public int getFromUuid() {
        return fromUuid;
    }

    public int getMailId() {
        return mailId;
    }

    public String getMailTitle() {
        return mailTitle;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getSendDatetime() {
        return sendDatetime;
    }

    public int getToUuid() {
        return toUuid;
    }

    public long getViewDatetime() {
        return viewDatetime;
    }

    public void setFromUuid(int fromUuid) {
        this.fromUuid = fromUuid;
    }

    public void setMailId(int mailId) {
        this.mailId = mailId;
    }

    public void setMailTitle(String mailTitle) {
        this.mailTitle = mailTitle;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setSendDatetime(long sendDatetime) {
        this.sendDatetime = sendDatetime;
    }

    public void setToUuid(int toUuid) {
        this.toUuid = toUuid;
    }

    public void setViewDatetime(long viewDatetime) {
        this.viewDatetime = viewDatetime;
    }
}
