// Stand-in for MultiImageSelector (me.nereo.multi_image_selector.bean): a picked image, the same image when the path is.
package me.nereo.multi_image_selector.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    public String path;

    public Image(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Image && (path == null ? ((Image) o).path == null : path.equals(((Image) o).path));
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source.readString());
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
