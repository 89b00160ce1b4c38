/*
 * Shows one gift in a horizontal list: its name, a button that opens SendGiftActivity with the
 * gift placed in SendGiftActivity.giftMail, and its picture. The picture is read from a file in
 * the app cache dir named by MD5.a of the gift URL. A cached file is decoded at once, as a
 * GifDrawable when the URL ends in ".gif" and as a BitmapDrawable otherwise. A missing file is
 * fetched with Monster.downloadFile and then decoded the same way. The URL tag on the image view
 * ties a late download to the row that asked for it.
 */
package com.cyvaza.qiuai.ui.holder;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.encrypt.MD5;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailSubBean;
import com.cyvaza.qiuai.ui.activity.gift.SendGiftActivity;
import com.cyvaza.qiuai.util.IntentUtil;
import com.zenderex.base.Monster;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 礼物
 */

public class MyGiftItemViewHolder extends RecyclerView.ViewHolder {

    GifImageView gifImageView;

    TextView tvName;

    private final String path;
    private TextView tvSendGift;

    public MyGiftItemViewHolder(View itemView) {

        super(itemView);
        // The cache directory path ends with a separator, so a file name can be appended directly.
        path = itemView.getContext().getCacheDir().getAbsolutePath() + File.separator;
        gifImageView = (GifImageView) itemView.findViewById(R.id.iv_gift);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvSendGift = (TextView) itemView.findViewById(R.id.tv_send_gift);
    }

    public void loadData(final GiftMailSubBean data, boolean isMySend) {
        tvName.setText(data.getGiftName());
        tvSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendGiftActivity.giftMail = data;
                IntentUtil.startActivity(itemView.getContext(), SendGiftActivity.class);
            }
        });
        final String url = data.getGiftUrl();
        // The tag is set before any load. A holder rebound to another gift gets a new tag, and the
        // download callback compares the URL against it.
        gifImageView.setTag(url);
        File file = new File(path + MD5.a(url));
        if (file.exists()) {
            try {
                // The format is judged only by the URL suffix, and endsWith is case-sensitive:
                // "a.gif" animates, while "a.png" or "a.GIF" is decoded as a still bitmap.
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
            // Downloads into the cache path and shows the image only on success; a failure leaves
            // the cell empty.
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
