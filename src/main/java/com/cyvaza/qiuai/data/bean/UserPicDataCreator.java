/*
 * Rebuilds UserPicData objects from a Parcel through its protected constructor and allocates typed
 * arrays for the Parcelable machinery.
 */
package com.cyvaza.qiuai.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class UserPicDataCreator implements Parcelable.Creator<UserPicData> {

    @Override
    public UserPicData createFromParcel(Parcel source) {
        return new UserPicData(source);
    }

    @Override
    public UserPicData[] newArray(int size) {
        return new UserPicData[size];
    }
}
