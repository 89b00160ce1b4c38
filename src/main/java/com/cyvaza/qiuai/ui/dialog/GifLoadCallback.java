/*
 * Receives the download result for a gift image started by GiftBuyDialog and, on success, loads
 * the saved file into the dialog's GifImageView. The file is read from path followed by
 * c_2.a(url), the same location the download was written to.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.graphics.drawable.BitmapDrawable;

import com.alipay.sdk.c.c_2;
import com.zenderex.base.listener.TransferListener;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

class GifLoadCallback implements TransferListener {
    final GiftBuyDialog dialog;

    final String url;

    final String path;

    final GifImageView imageView;

    GifLoadCallback(GiftBuyDialog dialog, String url, String path, GifImageView imageView) {
        this.dialog = dialog;
        this.url = url;
        this.path = path;
        this.imageView = imageView;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long l, long l1) {
    }

    @Override
    public void onSuccess(String s) {
        try {
            // Case-sensitive check: a URL ending in .GIF is loaded as a still BitmapDrawable.
            if (url.endsWith(".gif")) {
                GifDrawable gifDrawable = new GifDrawable(path + c_2.a(url));
                imageView.setImageDrawable(gifDrawable);
            } else {
                BitmapDrawable drawable = new BitmapDrawable(path + c_2.a(url));
                imageView.setImageDrawable(drawable);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String s) {

    }
}
