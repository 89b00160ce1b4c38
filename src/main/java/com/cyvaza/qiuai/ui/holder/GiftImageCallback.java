/*
 * Download listener for one gift image. Once the file is saved, it loads the file from the
 * holder's cache directory and sets it on the holder's image view. A url ending in .gif loads as
 * an animated GifDrawable, anything else as a BitmapDrawable.
 */
package com.cyvaza.qiuai.ui.holder;

import android.graphics.drawable.BitmapDrawable;

import com.alipay.sdk.c.c_2;
import com.zenderex.base.listener.TransferListener;

import java.io.IOException;

class GiftImageCallback implements TransferListener {

    final GiftPackViewHolder holder;

    final String url;

    GiftImageCallback(GiftPackViewHolder giftPackViewHolder, String giftUrl) {
        holder = giftPackViewHolder;
        url = giftUrl;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long total, long current) {

    }

    @Override
    public void onSuccess(String filePath) {
        try {
            if (url.endsWith(".gif")) {
                // The path is rebuilt from the url the same way GiftPackViewHolder names the file,
                // instead of using filePath.
                pl.droidsonroids.gif.GifDrawable gifDrawable = new pl.droidsonroids.gif.GifDrawable(holder.cacheDir + c_2.a(url));
                holder.giftImage.setImageDrawable(gifDrawable);
            } else {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(holder.cacheDir + c_2.a(url));
                holder.giftImage.setImageDrawable(bitmapDrawable);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String ex) {

    }
}
