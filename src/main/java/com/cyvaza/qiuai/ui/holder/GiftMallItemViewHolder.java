/*
 * Binds one gift in the gift mall: name, price in 爱币, and an image read from the cache file path
 * plus MD5.a(url), or downloaded there when absent. Tapping the row opens BuyGiftDialogFragment
 * with the gift's details. The click listener is created once per holder and reads the data and
 * url fields, so each loadData call replaces what the next tap sends.
 */
package com.cyvaza.qiuai.ui.holder;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.encrypt.MD5;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailSubBean;
import com.cyvaza.qiuai.ui.activity.gift.GiftMallActivity;
import com.cyvaza.qiuai.ui.dialog.BuyGiftDialogFragment;
import com.zenderex.base.Monster;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Description: 礼品商店列表
 */
public class GiftMallItemViewHolder extends RecyclerView.ViewHolder{

    LinearLayout llLayout;
    GifImageView gifImageView;
    TextView tvName;
    TextView tvPrice;
    private final String path;
    private String url;
    private GiftMailSubBean data;

    public GiftMallItemViewHolder(final View itemView) {
        super(itemView);
        // The cache root comes from the item view's context, so no separate Context is passed in.
        path = itemView.getContext().getCacheDir().getAbsolutePath() + File.separator;
        llLayout = (LinearLayout) itemView.findViewById(R.id.rl_layout);
        gifImageView = (GifImageView) itemView.findViewById(R.id.iv_gift);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_price);

        // 点击弹出购买对话框
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyGiftDialogFragment dialogFragment = new BuyGiftDialogFragment();
                // Every value goes to the dialog as a string under the keys name, price, path,
                // url, giftid and content; price and giftid are converted with String.valueOf.
                Bundle bundle = new Bundle();
                bundle.putString("name",data.getGiftName());
                bundle.putString("price",String.valueOf(data.getGiftPrice()));
                bundle.putString("path",path);
                bundle.putString("url",url);
                bundle.putString("giftid", String.valueOf(data.getGiftId()));
                bundle.putString("content",data.getGiftDescription());
                dialogFragment.setArguments(bundle);
                // The cast requires the item view to be inflated with a GiftMallActivity context;
                // the dialog is shown with an empty tag.
                dialogFragment.show(((GiftMallActivity)itemView.getContext()).getSupportFragmentManager(),"");
            }
        });
    }

    public void loadData(GiftMailSubBean data, boolean isLast){
        this.data = data;
        tvName.setText(data.getGiftName());
        tvPrice.setText(String.valueOf(data.getGiftPrice()) + "爱币");
        url = data.getGiftUrl();
        File file = new File(path + MD5.a(url));
        if(file.exists()){
            try {
                // A .gif suffix selects GifDrawable; other urls are read as a bitmap.
                if(url.endsWith(".gif")){
                    GifDrawable gifFromPath = new GifDrawable(path +MD5.a(url));
                    gifImageView.setImageDrawable(gifFromPath);
                }else{
                    BitmapDrawable drawable = new BitmapDrawable(path + MD5.a(url));
                    gifImageView.setImageDrawable(drawable);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            // Cleared before the download so a reused row does not show the previous gift
            // meanwhile.
            gifImageView.setImageDrawable(null);
            Monster.downloadFile(url, path + MD5.a(url), new Mst_OnNetLoadingListener() {
                @Override
                public void onLoading(long totoal, long current) {

                }

                @Override
                public void onSuccess(String reponse) {
                    try {
                        if(url.endsWith(".gif")){
                            GifDrawable gifFromPath = new GifDrawable(path +MD5.a(url));
                            gifImageView.setImageDrawable(gifFromPath);
                        }else{
                            BitmapDrawable drawable = new BitmapDrawable(path + MD5.a(url));
                            gifImageView.setImageDrawable(drawable);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFailure(String strMsg) {

                }
            });
        }
    }

}
