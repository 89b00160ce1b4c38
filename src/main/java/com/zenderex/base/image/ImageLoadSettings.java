/*
 * Mutable set of image-load options filled by chaining, because every setter returns this, for
 * example new ImageLoadSettings(ctx, TYPE_NET_IMG).setFileUrl(url).setImageView(view). The getters
 * return whatever was stored. Unset numbers read as -1, unset path and URL as an empty string, and
 * centerCrop as false.
 */
package com.zenderex.base.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载链式选项设置
 */

public class ImageLoadSettings {

    /**
     * Values meant for fileFrom, given to the constructor or setFileFrom; nothing in this class
     * checks that the stored value is one of the two.
     */
    public static final int TYPE_NET_IMG = 0;

    public static final int TYPE_LOCAL_IMG = 1;

    private Context context = null;

    /**
     * The -1 initializer is always replaced by the constructor's type argument.
     */
    private int fileFrom = -1;

    private int width = -1;

    private int height = -1;

    private ImageView imageView = null;

    private boolean centerCrop = false;

    private String filePath = "";

    private String fileUrl = "";

    /**
     * Both resource ids stay -1 until their setters are called.
     */
    private int replaceRes = -1;

    private int errorRes = -1;


    public ImageLoadSettings(Context context, int type) {

        this.context = context;

        fileFrom = type;

    }

    public Context getContext() {

        return context;

    }


    public int getFileFrom() {

        return fileFrom;

    }

    /**
     * @param fileFrom TYPE_NET_IMG-网络，TYPE_LOCAL_IMG-本地
     */
    public ImageLoadSettings setFileFrom(int fileFrom) {

        this.fileFrom = fileFrom;

        return this;

    }

    public int getWidth() {

        return width;

    }

    public ImageLoadSettings setWidth(int width) {
        this.width = width;

        return this;

    }

    public int getHeight() {

        return height;

    }

    public ImageLoadSettings setHeight(int height) {

        this.height = height;

        return this;

    }

    public ImageView getImageView() {

        return imageView;

    }

    public ImageLoadSettings setImageView(ImageView imageView) {

        this.imageView = imageView;

        return this;

    }

    public boolean isCenterCrop() {
        return centerCrop;

    }

    public ImageLoadSettings setCenterCrop(boolean centerCrop) {

        this.centerCrop = centerCrop;

        return this;

    }


    public int getErrorRes() {

        return errorRes;

    }

    public ImageLoadSettings setErrorRes(int errorRes) {

        this.errorRes = errorRes;

        return this;

    }


    public int getReplaceRes() {

        return replaceRes;

    }

    public ImageLoadSettings setReplaceRes(int replaceRes) {

        this.replaceRes = replaceRes;

        return this;

    }


    public String getFileUrl() {

        return fileUrl;

    }

    public ImageLoadSettings setFileUrl(String fileUrl) {

        this.fileUrl = fileUrl;

        return this;

    }

    public String getFilePath() {

        return filePath;

    }

    public ImageLoadSettings setFilePath(String filePath) {

        this.filePath = filePath;

        return this;

    }

}
