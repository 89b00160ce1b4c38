/*
 * Transfer listener that, after a gift image transfer succeeds, puts the file into the holder's
 * gift ImageView. The path is rebuilt as adapter.cacheDir plus the value returned for the url, not
 * taken from the filePath argument. Start, progress and failure events do nothing.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.graphics.drawable.BitmapDrawable;

import com.zenderex.base.listener.TransferListener;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

class GiftImageLoadCallback implements TransferListener {
    final MySendGiftAdapter adapter;
    final String url;
    final MySendGiftAdapter.BodyViewHolder holder;

    GiftImageLoadCallback(MySendGiftAdapter adapter, String url, MySendGiftAdapter.BodyViewHolder holder) {
        this.adapter = adapter;
        this.url = url;
        this.holder = holder;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long bytesRead, long contentLength) {
    }

    @Override
    public void onSuccess(String filePath) {
        try {
            // A ".gif" suffix selects an animated GifDrawable; any other url is loaded as a static
            // BitmapDrawable.
            if (url.endsWith(".gif")) {
                GifDrawable gifDrawable = new GifDrawable(adapter.cacheDir + com.alipay.sdk.c.c_2.a(url));
                holder.ivGift.setImageDrawable(gifDrawable);
            } else {
                BitmapDrawable d = new BitmapDrawable(adapter.cacheDir + com.alipay.sdk.c.c_2.a(url));
                holder.ivGift.setImageDrawable(d);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String error) {
    }
}
