package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

class CollectionPeopleAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_nick_name)
        TextView tvNickName;
        @Bind(R.id.tv_age_and_height)
        TextView tvAgeAndHeight;
        @Bind(R.id.tv_education_and_city)
        TextView tvEducationAndCity;
        final CollectionPeopleAdapter adapter;

        public CollectionPeopleAdapter$ViewHolder(CollectionPeopleAdapter adapter,View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
            // The click listener is attached once, when the holder is created, not on every bind,
            // so it holds the holder and adapter rather than a bound item.
            itemView.setOnClickListener(new CollectionPeopleClickListener(this,adapter));
        }
    }
