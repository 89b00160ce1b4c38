/*
 * Shows one gift in the send list with its name, image and a send button. Each bind sets a new
 * GiftSendClickListener on the button for that gift and tags the image with the URL. It then loads
 * the cached file at once or downloads it with a GiftSendImageCallback, which checks the tag
 * before painting.
 */
package com.cyvaza.qiuai.ui.holder;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.c.c_2;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailSubBean;
import com.zenderex.base.RequestFacade;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * <pre>
 *     desc   : 商城礼物信发送礼物列表
 * </pre>
 */
public class GiftSendViewHolder extends RecyclerView.ViewHolder {
    /**
     * Cache directory ending in a separator; the callback shares it to rebuild the file path.
     */
    final String cachePath;
    GifImageView giftImage;
    TextView nameView;
    private TextView sendView;

    public GiftSendViewHolder(View itemView) {
        super(itemView);
        cachePath = itemView.getContext().getCacheDir().getAbsolutePath() + File.separator;
        giftImage = itemView.findViewById(R.id.iv_gift);
        nameView = itemView.findViewById(R.id.tv_name);
        sendView = itemView.findViewById(R.id.tv_send_gift);
    }

    public void bind(GiftMailSubBean gift, boolean male) {
        nameView.setText(gift.getGiftName());
        // Only the send button is clickable. Its listener is replaced on every bind, so it holds
        // the gift currently shown.
        sendView.setOnClickListener(new GiftSendClickListener(this, gift));
        String giftUrl = gift.getGiftUrl();
        // The image view carries the URL bound last, so that a download finishing later for a gift
        // this row no longer shows is not painted on it.
        giftImage.setTag(giftUrl);
        // Lookup and download target use the same path, so once a file has arrived, later binds
        // skip the request.
        if (new File(cachePath + c_2.a(giftUrl)).exists()) {
            try {
                if (giftUrl.endsWith(".gif")) {
                    GifDrawable drawable = new GifDrawable(cachePath + c_2.a(giftUrl));
                    giftImage.setImageDrawable(drawable);
                } else {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(cachePath + c_2.a(giftUrl));
                    giftImage.setImageDrawable(bitmapDrawable);
                }
            } catch (IOException e) {
                // If the cached file fails to decode, the view keeps its previous image and no
                // download is attempted.
                e.printStackTrace();
            }
        } else {
            RequestFacade.submitRequest(giftUrl, cachePath + c_2.a(giftUrl), new GiftSendImageCallback(this, giftUrl));
        }
    }
}
