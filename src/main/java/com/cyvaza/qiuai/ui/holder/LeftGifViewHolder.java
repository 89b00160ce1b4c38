/*
 * Binds a GIF message row: send time, avatar with a gender placeholder, caption text and the GIF
 * itself. The message is split into an HTML part holding an img tag and a caption, and the image
 * is loaded from the cache file path plus MD5.a(url), or downloaded there first.
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.encrypt.MD5;
import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.util.DateFormatUtil;
import com.zenderex.base.Monster;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;

import java.io.File;
import java.io.IOException;

import org.jsoup.Jsoup;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LeftGifViewHolder extends BaseGifViewHolder {
    private String path;
    private final GifImageView gifImageView;
    private final TextView tvContent;
    private final ImageView ivProfile;
    private final TextView tvTime;

    public LeftGifViewHolder(View itemView, Context context) {
        super(itemView, context);
        ivProfile = (ImageView) itemView.findViewById(R.id.profile_image_leftgif);
        gifImageView = (GifImageView) itemView.findViewById(R.id.gif_image_leftgif);
        tvContent = (TextView) itemView.findViewById(R.id.tv_receive_leftgif);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        path = context.getCacheDir().getAbsolutePath() + File.separator;
    }

    @Override
    public void loadData(MailDetailData mailDetailData, String avater, String userId) {
        long datetime = mailDetailData.getSendDatetime();
        tvTime.setText(DateFormatUtil.formatTime(datetime));
        // isMale comes from the base class and only picks the placeholder shown until Glide loads
        // the avatar.
        if (isMale) {
            Glide.with(context)
                    .load(avater)
                    .placeholder(R.mipmap.bg_register_default_male)
                    .into(ivProfile);
        }else{
            Glide.with(context)
                    .load(avater)
                    .placeholder(R.mipmap.bg_register_default_female)
                    .into(ivProfile);
        }

        // The message must hold an HTML fragment and a caption joined by <br/>: for <img
        // src="a.gif"/><br/>hi, strs[0] is the img tag and strs[1] is "hi". With no <br/>, strs[1]
        // does not exist and an exception is thrown.
        final String[] strs = mailDetailData.getMessage().split("<br/>");
        String html = strs[0];
        org.jsoup.nodes.Document doc = Jsoup.parseBodyFragment(html);
        // Only the first img with a src counts; a fragment with none makes first() return null.
        final String url=doc.select("img[src]").first().attr("src");
        // The tag lets the download callback skip drawing when the row has been rebound to another
        // url.
        gifImageView.setTag(url);
        tvContent.setText(strs[1]);
        File file = new File(path+MD5.a(url));
        if(file.exists()){
            try {
                // The file is always decoded as a GIF, with no suffix check.
                GifDrawable gifFromPath = new GifDrawable(path +MD5.a(url));
                gifImageView.setImageDrawable(gifFromPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            Monster.downloadFile(url, path + MD5.a(url), new Mst_OnNetLoadingListener() {
                @Override
                public void onLoading(long totoal, long current) {

                }

                @Override
                public void onSuccess(String reponse) {
                    if (!url.equals(gifImageView.getTag())) {
                        return;
                    }
                    try {
                        GifDrawable gifFromPath = new GifDrawable(path +MD5.a(url));
                        gifImageView.setImageDrawable(gifFromPath);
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
