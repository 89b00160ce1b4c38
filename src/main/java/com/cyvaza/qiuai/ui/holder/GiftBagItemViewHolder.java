/*
 * Binds one gift of a gift pack: its price, a divider hidden on the last row, and an image cached
 * in the app cache directory under the name MD5.a(url). A cached file is decoded at once;
 * otherwise the slot is cleared and the file downloaded, and the download callback draws it only
 * if the view's tag still holds the same url, so a recycled row does not show a stale gift.
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.encrypt.MD5;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftPackSubBean;
import com.zenderex.base.Monster;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Description: 礼包列表
 */
public class GiftBagItemViewHolder extends RecyclerView.ViewHolder{

    RelativeLayout rlLayout;
    GifImageView gifImageView;
    TextView tvPrice;
    TextView tvDivider;
    private Context context;
    private String path;

    public GiftBagItemViewHolder(Context context,View itemView) {
        super(itemView);
        this.context = context;
        // Cache root with a trailing separator, so each file path is path plus MD5.a(url).
        path = context.getCacheDir().getAbsolutePath() + File.separator;
        rlLayout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
        gifImageView = (GifImageView) itemView.findViewById(R.id.iv_gift);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        tvDivider = (TextView) itemView.findViewById(R.id.tv_divider);
    }


    public void loadData(GiftPackSubBean data,boolean isLast){
        tvPrice.setText(data.getGiftPrice() +"爱币");
        if(isLast){
            tvDivider.setVisibility(View.GONE);
        }else{
            tvDivider.setVisibility(View.VISIBLE);
        }
        final String url = data.getGiftUrl();
        // Tagging the view with the url lets the download callback tell whether this row has since
        // been bound to another gift.
        gifImageView.setTag(url);
        File file = new File(path + MD5.a(url));
        if(file.exists()){
            try {
                // A .gif suffix picks the animated decoder; any other url is read as a still
                // bitmap.
                if(url.endsWith(".gif")){
                    GifDrawable gifFromPath = new GifDrawable(path +MD5.a(url));
                    gifImageView.setImageDrawable(gifFromPath);
                }else{
                    BitmapDrawable drawable = new BitmapDrawable(path + MD5.a(url));
                    gifImageView.setImageDrawable(drawable);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A file that fails to decode is removed so the next bind downloads it again.
                file.delete();
            }
        }else{
            // Cleared first so a recycled row does not keep the previous gift's image during the
            // download.
            gifImageView.setImageDrawable(null);
            Monster.downloadFile(url, path + MD5.a(url), new Mst_OnNetLoadingListener() {
                @Override
                public void onLoading(long totoal, long current) {

                }

                @Override
                public void onSuccess(String reponse) {
                    if(!url.equals(gifImageView.getTag())){
                        return;
                    }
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
