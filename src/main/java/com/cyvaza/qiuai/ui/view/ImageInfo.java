package com.cyvaza.qiuai.ui.view;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a PhotoView showed its picture, in window coordinates: the start or end of the big-image
 * enter and exit animations.
 */
public class ImageInfo implements Parcelable {

    final RectF rect;

    ImageInfo(RectF rect) {
        this.rect = rect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        rect.writeToParcel(dest, flags);
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel source) {
            return new ImageInfo(RectF.CREATOR.createFromParcel(source));
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
