/*
 * Finishes a gift-record image download by painting the cached file into the holder's image view,
 * but only if that view still carries this callback's URL as its tag. .gif URLs are decoded to
 * GifDrawable and others to BitmapDrawable; start, progress and failure do nothing.
 */
package com.cyvaza.qiuai.ui.holder;

import android.graphics.drawable.BitmapDrawable;

import com.alipay.sdk.c.c_2;
import com.zenderex.base.listener.TransferListener;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

class GiftRecordImageCallback implements TransferListener {
    final GiftRecordViewHolder holder;
    /**
     * The URL as it was at bind time; it is compared against the view tag and used to rebuild the
     * cache file name.
     */
    final String url;

    GiftRecordImageCallback(GiftRecordViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long readSize, long totalSize) {
    }

    @Override
    public void onSuccess(String result) {
        // The row may have been bound to another gift while this one downloaded.
        if (!url.equals(holder.giftImage.getTag())) {
            return;
        }
        try {
            if (url.endsWith(".gif")) {
                GifDrawable drawable = new GifDrawable(holder.cachePath + c_2.a(url));
                holder.giftImage.setImageDrawable(drawable);
            } else {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(holder.cachePath + c_2.a(url));
                holder.giftImage.setImageDrawable(bitmapDrawable);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg) {
    }
}
