/*
 * Serializable holder that stores fromUuid, toUuid, a message text, a type, two times, quickMsgId,
 * six int flags, and the pair voiceLength and voicePlaying. Every member is a plain accessor, so
 * all state changes go through setters, and the class neither validates nor derives any value. The
 * two voice fields are not transient, so they are written along with the rest when the object is
 * serialized.
 */
package com.cyvaza.qiuai.data.bean;

import java.io.Serializable;

public class MailDetailData implements Serializable {
    private int fromUuid;
    private int mailId;
    private String message;
    /**
     * quickMsgId is the only String id here; mailId, fromUuid and toUuid are ints.
     */
    private String quickMsgId;
    private int messageType;
    private long sendDatetime;
    /**
     * The six Flg fields are ints, not booleans, so they can hold any value. The class gives no
     * meaning to 0 or 1 and never changes one flag when another is set.
     */
    private int sendDelFlg;
    private int sendFlg;
    private int toUuid;
    private long viewDatetime;
    private int viewDelFlg;
    private int payFlg;
    private int viewPayFlg;
    private int sendPayFlg;

    public int getFromUuid() {
        return fromUuid;
    }

    public int getMailId() {
        return mailId;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getPayFlg() {
        return payFlg;
    }

    public String getQuickMsgId() {
        return quickMsgId;
    }

    public long getSendDatetime() {
        return sendDatetime;
    }

    public int getSendDelFlg() {
        return sendDelFlg;
    }

    public int getSendFlg() {
        return sendFlg;
    }

    public int getSendPayFlg() {
        return sendPayFlg;
    }

    public int getToUuid() {
        return toUuid;
    }

    public long getViewDatetime() {
        return viewDatetime;
    }

    public int getViewDelFlg() {
        return viewDelFlg;
    }

    public int getViewPayFlg() {
        return viewPayFlg;
    }

    public void setFromUuid(int fromUuid) {
        this.fromUuid = fromUuid;
    }

    public void setMailId(int mailId) {
        this.mailId = mailId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setPayFlg(int payFlg) {
        this.payFlg = payFlg;
    }

    public void setQuickMsgId(String quickMsgId) {
        this.quickMsgId = quickMsgId;
    }

    public void setSendDatetime(long sendDatetime) {
        this.sendDatetime = sendDatetime;
    }

    public void setSendDelFlg(int sendDelFlg) {
        this.sendDelFlg = sendDelFlg;
    }

    public void setSendFlg(int sendFlg) {
        this.sendFlg = sendFlg;
    }

    public void setSendPayFlg(int sendPayFlg) {
        this.sendPayFlg = sendPayFlg;
    }

    public void setToUuid(int toUuid) {
        this.toUuid = toUuid;
    }

    public void setViewDatetime(long viewDatetime) {
        this.viewDatetime = viewDatetime;
    }

    public void setViewDelFlg(int viewDelFlg) {
        this.viewDelFlg = viewDelFlg;
    }

    public void setViewPayFlg(int viewPayFlg) {
        this.viewPayFlg = viewPayFlg;
    }

    /**
     * Length in milliseconds of a voice mail still being sent; whether its voice is playing now.
     */
    private long voiceLength;
    /**
     * voicePlaying starts false and only setVoicePlaying changes it; nothing here resets it when
     * voiceLength changes.
     */
    private boolean voicePlaying;

    public long getVoiceLength() {
        return voiceLength;
    }

    public boolean isVoicePlaying() {
        return voicePlaying;
    }

    public void setVoiceLength(long voiceLength) {
        this.voiceLength = voiceLength;
    }

    public void setVoicePlaying(boolean voicePlaying) {
        this.voicePlaying = voicePlaying;
    }
}
