package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

/**
 * Function: 最近访客 列表 ViewHolder
 */
class LatelyVisitorAdapter$ViewHolder extends RecyclerView.ViewHolder {

    final LatelyVisitorAdapter adapter;

    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_age_and_height)
    TextView tvAgeAndHeight;
    @Bind(R.id.tv_education_and_city)
    TextView tvEducationAndCity;
    @Bind(R.id.btn_say_hello)
    Button btnSayHello;

    public LatelyVisitorAdapter$ViewHolder(LatelyVisitorAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Must come before the listener setup, since btnSayHello is null until bound.
        ButterKnife.bind(this, itemView);
        // The whole row and the button get separate listeners, set once per holder.
        itemView.setOnClickListener(new VisitorProfileClickListener(this,adapter));
        btnSayHello.setOnClickListener(new VisitorMessageClickListener(this,adapter));
    }
}
