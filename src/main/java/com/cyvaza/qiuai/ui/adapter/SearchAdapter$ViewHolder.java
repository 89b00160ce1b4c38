package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

/**
 * 自定义ItemViewHolder
 */
class SearchAdapter$ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_user_search)
    ImageView ivUser;
    @Bind(R.id.tv_name_search)
    TextView  tvName;
    @Bind(R.id.tv_age_height)
    TextView  tvAgeHeight;
    @Bind(R.id.tv_loca_education)
    TextView  tvLocaEducation;
    @Bind(R.id.iv_user_sayhello)
    ImageView ivUserSayhello;

    final SearchAdapter adapter;

    public SearchAdapter$ViewHolder(SearchAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The five @Bind fields are null until this call has run.
        ButterKnife.bind(this, itemView);
    }
}
