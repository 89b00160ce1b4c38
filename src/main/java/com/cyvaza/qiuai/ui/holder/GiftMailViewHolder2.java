/*
 * Shows one mall gift with its name, price and image, reusing a cached image file when one exists
 * and downloading it otherwise. Each bind stores the gift and its URL in package-visible fields.
 * GiftDetailClickListener and GiftImageLoadCallback read those fields later, so both see the row's
 * latest bind.
 */
package com.cyvaza.qiuai.ui.holder;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
 *     desc   : 商城礼物信
 * </pre>
 */
public class GiftMailViewHolder2 extends RecyclerView.ViewHolder {
    /**
     * App cache directory with a trailing separator; file names are appended straight onto it.
     */
    final String cachePath;
    GifImageView giftImage;
    TextView nameView, priceView;
    LinearLayout layout;
    GiftMailSubBean gift;
    String giftUrl;

    public GiftMailViewHolder2(View itemView) {
        super(itemView);
        cachePath = itemView.getContext().getCacheDir().getAbsolutePath() + File.separator;
        layout = itemView.findViewById(R.id.rl_layout);
        giftImage = itemView.findViewById(R.id.iv_gift);
        nameView = itemView.findViewById(R.id.tv_name);
        priceView = itemView.findViewById(R.id.tv_price);
        // Set once for the holder's lifetime; the listener reads gift and giftUrl at click time
        // instead of capturing them.
        itemView.setOnClickListener(new GiftDetailClickListener(this, itemView));
    }

    public void bind(GiftMailSubBean gift, boolean male) {
        this.gift = gift;
        nameView.setText(gift.getGiftName());
        // The price is shown as a number followed by the unit suffix, so a price of 50 gives
        // "50爱币".
        priceView.setText(String.valueOf(gift.getGiftPrice()) + "爱币");
        giftUrl = gift.getGiftUrl();
        // The cache file is cachePath plus c_2.a of the URL. The download below uses the same
        // expression as its target, so once a download finishes, the next bind finds the file
        // here.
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
                e.printStackTrace();
            }
        } else {
            // Clears the image left over from the row's previous gift while the download runs.
            giftImage.setImageDrawable(null);
            RequestFacade.submitRequest(giftUrl, cachePath + c_2.a(giftUrl), new GiftImageLoadCallback(this));
        }
    }
}
