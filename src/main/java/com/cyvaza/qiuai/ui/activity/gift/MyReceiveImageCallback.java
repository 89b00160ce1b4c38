/*
 * Transfer listener for a gift image download. When the transfer succeeds, it loads the file at
 * the activity's cacheDirPath plus c_2.a(imageUrl) and shows it in gifImageView. URLs ending in
 * .gif become an animated GifDrawable; any other URL becomes a BitmapDrawable. The filePath
 * argument is not used, and start, progress and failure are ignored.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.graphics.drawable.BitmapDrawable;

import com.zenderex.base.listener.TransferListener;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

class MyReceiveImageCallback implements TransferListener {
    final MyReceiveActivity receiveActivity;
    /**
     * The URL picks the decoder by its ending and gives the cached file name through c_2.a.
     */
    final String imageUrl;

    MyReceiveImageCallback(MyReceiveActivity activity, String imageUrl) {
        this.receiveActivity = activity;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(long progress, long max) {

    }

    @Override
    public void onSuccess(String filePath) {
        try {
            // The match is case-sensitive, so for example a URL ending in .GIF takes the bitmap
            // branch.
            if (imageUrl.endsWith(".gif")) {
                GifDrawable gifFromFile = new GifDrawable(receiveActivity.cacheDirPath + com.alipay.sdk.c.c_2.a(imageUrl));
                receiveActivity.gifImageView.setImageDrawable(gifFromFile);
            } else {
                BitmapDrawable drawable = new BitmapDrawable(receiveActivity.cacheDirPath + com.alipay.sdk.c.c_2.a(imageUrl));
                receiveActivity.gifImageView.setImageDrawable(drawable);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String bizErrMsg) {

    }
}
