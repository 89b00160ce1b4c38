/*
 * Shows one gift from a sent or received record. Its name and picture URL come from the JSON text
 * in moneyProductGift, under the keys "giftName" and "giftUrl". The picture is cached under the
 * app cache dir with a file name of MD5.a of the URL. It is decoded as a GIF or a bitmap by the
 * URL suffix, and downloaded with Monster.downloadFile when absent. A tap on the whole row opens a
 * screen chosen by the section title, with its data passed through a static field.
 */
package com.cyvaza.qiuai.ui.holder;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.encrypt.MD5;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.SendRecData;
import com.cyvaza.qiuai.ui.activity.gift.MyReceiveActivity;
import com.cyvaza.qiuai.ui.activity.gift.MySendActivity;
import com.cyvaza.qiuai.util.IntentUtil;
import com.zenderex.base.Monster;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 礼物
 */

public class MyGiftItemViewHolder2 extends RecyclerView.ViewHolder {

    GifImageView gifImageView;

    TextView tvName;

    private final String path;
    private View itemView;

    public MyGiftItemViewHolder2(View itemView) {

        super(itemView);
        // Keeps the row view for the click listeners set in loadData.
        this.itemView=itemView;
        path = itemView.getContext().getCacheDir().getAbsolutePath() + File.separator;
        gifImageView = (GifImageView) itemView.findViewById(R.id.iv_gift);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
    }

    public void loadData(final SendRecData data, boolean isMySend, String title, final List<SendRecData> giftList) {
        // Only the exact title "我送出的礼物" opens MySendActivity, which gets the whole giftList. Any
        // other title, including null, opens MyReceiveActivity with just this record.
        if("我送出的礼物".equals(title)){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MySendActivity.giftList = giftList;
                    IntentUtil.startActivity(v.getContext(), MySendActivity.class);
                }
            });
        }else {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyReceiveActivity.receivedGift = data;
                    IntentUtil.startActivity(v.getContext(), MyReceiveActivity.class);
                }
            });
        }
        String moneyProductGift = data.getMoneyProductGift();
        // The gift fields are nested as a JSON string, so they are parsed again on every bind.
        JSONObject jsonObject = JSON.parseObject(moneyProductGift);
        tvName.setText(jsonObject.getString("giftName"));
        final String url = jsonObject.getString("giftUrl");
        // The URL tag lets the download callback tell whether this holder still shows the same
        // gift.
        gifImageView.setTag(url);
        File file = new File(path + MD5.a(url));
        if (file.exists()) {
            try {
                // A ".gif" suffix, compared case-sensitively, selects the animated decoder;
                // anything else is read as a bitmap.
                if (url.endsWith(".gif")) {
                    GifDrawable gifFromPath = new GifDrawable(path + MD5.a(url));
                    gifImageView.setImageDrawable(gifFromPath);
                } else {
                    BitmapDrawable drawable = new BitmapDrawable(path + MD5.a(url));
                    gifImageView.setImageDrawable(drawable);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Clearing the image keeps a recycled row from showing the previous gift while this
            // one downloads. If the download fails, the cell stays empty.
            gifImageView.setImageDrawable(null);
            Monster.downloadFile(url, path + MD5.a(url), new Mst_OnNetLoadingListener() {

                @Override
                public void onStart() {
                }

                @Override
                public void onLoading(long total, long current) {

                }

                @Override
                public void onSuccess(String reponse) {
                    //显示下载好的礼物图片
                    if (!url.equals(gifImageView.getTag())) {
                        return;
                    }

                    try {
                        if (url.endsWith(".gif")) {
                            GifDrawable gifFromPath = new GifDrawable(path + MD5.a(url));
                            gifImageView.setImageDrawable(gifFromPath);
                        } else {
                            BitmapDrawable drawable = new BitmapDrawable(path + MD5.a(url));
                            gifImageView.setImageDrawable(drawable);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String exception) {
                }
            });
        }
    }
}
