/*
 * Shows one gift inside a gift bag: its price, a divider that is hidden after the last gift, and
 * its image. The image is read from a cache file whose name is derived from the gift url. When
 * that file is missing, the holder starts a download to that same path, and GiftImageCallback
 * loads the file once it arrives.
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.c.c_2;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftPackSubBean;
import com.zenderex.base.RequestFacade;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifImageView;

public class GiftPackViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    String cacheDir;
    TextView priceView;
    TextView dividerView;
    RelativeLayout rootLayout;
    GifImageView giftImage;

    public GiftPackViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Ends with a separator so the derived file name can be appended directly.
        cacheDir = context.getCacheDir().getAbsolutePath() + File.separator;
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
        giftImage = (GifImageView) itemView.findViewById(R.id.iv_gift);
        priceView = (TextView) itemView.findViewById(R.id.tv_price);
        dividerView = (TextView) itemView.findViewById(R.id.tv_divider);
    }

    public void bindGiftPack(GiftPackSubBean giftPackSubBean, boolean isLast) {
        priceView.setText(giftPackSubBean.getGiftPrice() + "爱币");
        if (isLast) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }
        String url = giftPackSubBean.getGiftUrl();
        // 已缓存则直接显示，否则先下载到缓存目录
        if (new File(cacheDir + c_2.a(url)).exists()) {
            try {
                // Only the url's ending picks the decoder: .gif gives an animated drawable,
                // anything else a plain bitmap.
                if (url.endsWith(".gif")) {
                    pl.droidsonroids.gif.GifDrawable gifDrawable = new pl.droidsonroids.gif.GifDrawable(cacheDir + c_2.a(url));
                    giftImage.setImageDrawable(gifDrawable);
                } else {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(cacheDir + c_2.a(url));
                    giftImage.setImageDrawable(bitmapDrawable);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            RequestFacade.submitRequest(url, cacheDir + c_2.a(url),
                    new GiftImageCallback(this, url));
        }
    }
}
