/*
 * Shows a downloaded mail GIF in its holder, provided the holder's GIF view still carries this URL
 * as its tag; otherwise the result is dropped. The other events are ignored.
 */
package com.cyvaza.qiuai.ui.holder;

import java.io.IOException;

import com.alipay.sdk.c.c_2;
import com.zenderex.base.listener.TransferListener;

import pl.droidsonroids.gif.GifDrawable;

class MailGifLoadCallback implements TransferListener {
    final MailGifViewHolder holder;
    final String url;

    MailGifLoadCallback(MailGifViewHolder holder, String url) {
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
        if (!url.equals(holder.gifView.getTag())) {
            return;
        }
        try {
            // The file is decoded as a GIF whatever the URL ending; a failure leaves the view
            // unchanged.
            GifDrawable drawable = new GifDrawable(holder.cachePath + c_2.a(url));
            holder.gifView.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg) {
    }
}
