/*
 * Receives the download result for a GiftMailViewHolder2 image. On success it loads the file
 * written under the holder's cache path into the holder's image view; start, progress and failure
 * are ignored.
 */
package com.cyvaza.qiuai.ui.holder;

import android.graphics.drawable.BitmapDrawable;

import com.alipay.sdk.c.c_2;
import com.zenderex.base.listener.TransferListener;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

class GiftImageLoadCallback implements TransferListener {
    final GiftMailViewHolder2 holder;

    GiftImageLoadCallback(GiftMailViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(long readSize, long totalSize) {
    }

    @Override
    public void onSuccess(String result) {
        try {
            // holder.giftUrl is read when the download completes, so the file decoded belongs to
            // the gift bound last. A URL ending in .gif becomes an animated GifDrawable, and
            // anything else becomes a BitmapDrawable.
            if (holder.giftUrl.endsWith(".gif")) {
                GifDrawable drawable = new GifDrawable(holder.cachePath + c_2.a(holder.giftUrl));
                holder.giftImage.setImageDrawable(drawable);
            } else {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(holder.cachePath + c_2.a(holder.giftUrl));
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
