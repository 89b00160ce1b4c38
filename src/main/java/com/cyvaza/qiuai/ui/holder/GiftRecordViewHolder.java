/*
 * Shows one gift record, sent or received, with its name and image, and decides what tapping the
 * row opens. The gift data arrives as a JSON string inside SendRecData. bind parses it, tags the
 * image view with the URL, and then either loads the cached file or starts a download whose
 * GiftRecordImageCallback checks that tag.
 */
package com.cyvaza.qiuai.ui.holder;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.c.c_2;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.SendRecData;
import com.zenderex.base.RequestFacade;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GiftRecordViewHolder extends RecyclerView.ViewHolder {
    final String cachePath;
    GifImageView giftImage;
    TextView nameView;
    private View view;

    public GiftRecordViewHolder(View itemView) {
        super(itemView);
        this.view = itemView;
        cachePath = itemView.getContext().getCacheDir().getAbsolutePath() + File.separator;
        giftImage = itemView.findViewById(R.id.iv_gift);
        nameView = itemView.findViewById(R.id.tv_name);
    }

    public void bind(SendRecData moneyProductGift, boolean male, String giftName, List list) {
        // When giftName equals the sent-gifts title literal, a tap opens the whole list. Any other
        // title makes a tap open this single received record.
        if ("我送出的礼物".equals(giftName)) {
            view.setOnClickListener(new MySendClickListener(this, list));
        } else {
            view.setOnClickListener(new MyReceiveClickListener(this, moneyProductGift));
        }
        // The embedded JSON is expected to carry giftName and giftUrl keys; fastjson's getString
        // returns null for a missing key.
        JSONObject jsonObject = JSON.parseObject(moneyProductGift.getMoneyProductGift());
        nameView.setText(jsonObject.getString("giftName"));
        String giftUrl = jsonObject.getString("giftUrl");
        // The image view carries the URL bound last, so that a download finishing later for a gift
        // this row no longer shows is not painted on it.
        giftImage.setTag(giftUrl);
        // The lookup path is built the same way as the download target below, so a completed
        // download is reused on later binds.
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
            // The image is not cleared before downloading, so the view keeps its previous drawable
            // until the callback paints the new one.
            RequestFacade.submitRequest(giftUrl, cachePath + c_2.a(giftUrl), new GiftRecordImageCallback(this, giftUrl));
        }
    }
}
