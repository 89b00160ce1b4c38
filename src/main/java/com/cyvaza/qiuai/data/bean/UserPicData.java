/*
 * Holds one user picture's id, ordering index, check and delete flags and display URL, and lets
 * Android pass it between components inside a Parcel. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. CREATOR hands incoming parcels to that
 * constructor through UserPicDataCreator.
 */
package com.cyvaza.qiuai.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPicData implements Parcelable{

    private int uuid;
    private Object upicUrl;
    private Object picPath;
    private String showUrl;
    private int indexId;//排序
    private int udelFlg;
    private int picCheck;

    public UserPicData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; upicUrl and picPath are never in the
     * parcel, so they come back null.
     */
    protected UserPicData(Parcel in) {
        this.indexId = in.readInt();
        this.uuid = in.readInt();
        this.picCheck = in.readInt();
        this.showUrl = in.readString();
        this.udelFlg = in.readInt();
    }

    public static final Creator<UserPicData> CREATOR = new UserPicDataCreator();

    public int getIndexId() {
        return indexId;
    }

    public int getPicCheck() {
        return picCheck;
    }

    public Object getPicPath() {
        return picPath;
    }

    public String getShowUrl() {
        return showUrl;
    }

    public int getUdelFlg() {
        return udelFlg;
    }

    public Object getUpicUrl() {
        return upicUrl;
    }

    public int getUuid() {
        return uuid;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public void setPicCheck(int picCheck) {
        this.picCheck = picCheck;
    }

    public void setPicPath(Object picPath) {
        this.picPath = picPath;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    public void setUdelFlg(int udelFlg) {
        this.udelFlg = udelFlg;
    }

    public void setUpicUrl(Object upicUrl) {
        this.upicUrl = upicUrl;
    }

    public void setUuid(int uuid) {
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only five fields are written; changing this order without the same change in the Parcel
        // constructor shifts every later value into the wrong field.
        dest.writeInt(this.indexId);
        dest.writeInt(this.uuid);
        dest.writeInt(this.picCheck);
        dest.writeString(showUrl);
        dest.writeInt(udelFlg);
    }
}
