/*
 * RecyclerView adapter that renders one item_my_send row per SendRecData. Each bind loads the user
 * avatar from data.getUrl() with Glide and reads the send time out of the nested qlGift JSON. It
 * also reads the gift name, description and image URL out of the moneyProductGift JSON, and wires
 * three click listeners that each receive this adapter. The gift image is read from a file under
 * the app cache directory when that file exists; otherwise a download to the same path is
 * submitted through RequestFacade. returnGift sends a request whose MySendGiftCallback is given
 * the row position.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.c.c_2;
import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.SendRecData;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.GotoNormalMailRequest;
import com.cyvaza.qiuai.ui.dialog.LoadingDialog;
import com.cyvaza.qiuai.util.DateFormatUtil;
import com.zenderex.base.RequestFacade;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import butterknife.Bind;
import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我送出的礼物
 */
public class MySendGiftAdapter extends RecyclerView.Adapter {

    Context context;
    List<SendRecData> dataList;
    final LoadingDialog requestHelper;
    /**
     * Cache directory path ending in a separator, so appending c_2.a(url) yields a file path; the
     * existence check and the download target both use this same path.
     */
    final String cacheDir;

    public MySendGiftAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
        requestHelper = new LoadingDialog();
        cacheDir = context.getCacheDir().getAbsolutePath() + File.separator;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final BodyViewHolder hold = (BodyViewHolder) holder;
        SendRecData data = (SendRecData) dataList.get(position);

        Glide.with(context).load(data.getUrl()).asBitmap()
                .placeholder(R.mipmap.user_loading)
                .listener(new ImageLoadListener(this, hold))
                .into(hold.ivAvatar);
        // giveTime is itself stored as JSON text inside qlGift, so parsing happens twice: first
        // qlGift, then the giveTime string, whose time field is read as a Long.
        Long giveTime = JSONObject.parseObject(
                JSONObject.parseObject(data.getQlGift()).getString("giveTime")).getLong("time");

        // Only the text before the first space of the formatted time is shown: a result of the
        // form "A B" displays "A".
        String[] times = DateFormatUtil.format(giveTime).split(" ");

        hold.userDate.setText(times[0]);
        hold.tvUserId.setText(data.getName());
        hold.ivAvatar.setOnClickListener(new SendRecDataClickListener(this, data));
        hold.tvFeedback.setOnClickListener(new ReceivedGiftClickListener(this, data, position));
        hold.tvSendGift.setOnClickListener(new FinishClickListener(this));

        JSONObject jsonObject = JSONObject.parseObject(data.getMoneyProductGift());
        String description = jsonObject.getString("giftDescription");
        String giftName = jsonObject.getString("giftName");

        hold.tvGiftName.setText(giftName);
        hold.tvGiftDesc.setText(description);

        String url = jsonObject.getString("giftUrl");
        // The path checked here is the same one handed to RequestFacade.submitRequest below, so
        // both branches agree on where the gift image lives.
        if (new File(cacheDir + c_2.a(url)).exists()) {
            try {
                // The URL suffix picks the decoder: a .gif URL is opened as an animated
                // GifDrawable, any other URL as a BitmapDrawable from the same file.
                if (url.endsWith(".gif")) {
                    GifDrawable gifDrawable = new GifDrawable(cacheDir + c_2.a(url));
                    hold.ivGift.setImageDrawable(gifDrawable);
                } else {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(cacheDir + c_2.a(url));

                    hold.ivGift.setImageDrawable(bitmapDrawable);
                }
            } catch (IOException e) {
                // On a decode failure the error is only printed, and ivGift is left with whatever
                // drawable it already had.
                e.printStackTrace();
            }

        } else {
            // No file at the cache path yet, so the download is submitted with that path as its
            // target; GiftImageLoadCallback receives the adapter, the URL and this holder.
            RequestFacade.submitRequest(url, cacheDir + c_2.a(url), new GiftImageLoadCallback(this, url, hold));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_send, parent, false);
        return new BodyViewHolder(view);
    }

    /**
     * 提交 quid 与 returnFlg 请求，回调时带上条目位置
     */
    final void returnGift(int quid, boolean status, int position) {
        // Example: quid 42 with status true sends quid="42" and returnFlg="1"; with status false
        // it sends returnFlg="0".
        GotoNormalMailRequest request = new GotoNormalMailRequest(context, new MySendGiftCallback(this, position));
        request.addParam("quid", String.valueOf(quid));
        if (status) {
            request.addParam("returnFlg", "1");
        } else {
            request.addParam("returnFlg", "0");
        }
        RequestHelper.send(request);
    }

    /**
     * 自定义ItemViewHolder
     */
    static class BodyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @Bind(R.id.tv_user_id)
        TextView tvUserId;
        @Bind(R.id.tv_user_date)
        TextView userDate;
        @Bind(R.id.ll_base_info)
        RelativeLayout llBaseInfo;
        @Bind(R.id.iv_gift)
        GifImageView ivGift;
        @Bind(R.id.tv_gift_name)
        TextView tvGiftName;
        @Bind(R.id.tv_gift_desc)
        TextView tvGiftDesc;
        @Bind(R.id.tv_feedback)
        TextView tvFeedback;
        @Bind(R.id.tv_send_gift)
        TextView tvSendGift;

        public BodyViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the generated BodyViewHolder ViewBinder, which throws
            // if any of the nine ids is missing from item_my_send.
            ButterKnife.bind(this, itemView);
        }
    }
}
