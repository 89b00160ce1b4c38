package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 自定义ItemViewHolder
 */
class MySendGiftAdapter$BodyViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_user_id)
    TextView tvUserId;
    @Bind(R.id.tv_user_date)
    TextView userDate;
    @Bind(R.id.ll_base_info)
    RelativeLayout llBaseInfo;
    /**
     * A GifImageView, so it can show either the GifDrawable or the BitmapDrawable the adapter
     * sets.
     */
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

    public MySendGiftAdapter$BodyViewHolder(View itemView) {
        super(itemView);
        // Every @Bind field stays null until this call returns.
        ButterKnife.bind(this, itemView);
    }
}
