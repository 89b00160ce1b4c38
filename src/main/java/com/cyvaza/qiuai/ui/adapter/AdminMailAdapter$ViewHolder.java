package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

class AdminMailAdapter$ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_admin_date)
        TextView tvAdminDate;
        @Bind(R.id.tv_admin_title)
        TextView tvAdminTitle;
        @Bind(R.id.tv_admin_content)
        TextView tvAdminContent;
        @Bind(R.id.iv_admin_getfare)
        ImageView ivAdminGetfare;
        public AdminMailAdapter$ViewHolder(View itemView) {
            super(itemView);
            // Must run after super so that itemView is set; binding fills the four fields from it.
            ButterKnife.bind(this,itemView);
        }


    }
