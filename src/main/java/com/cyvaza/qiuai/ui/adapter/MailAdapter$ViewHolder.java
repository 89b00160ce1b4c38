package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

/**
 * Holds the views only. Unlike the other holders it sets no listeners, because MailAdapter sets
 * them on each bind.
 */
class MailAdapter$ViewHolder extends RecyclerView.ViewHolder {

    final MailAdapter adapter;
    @Bind(R.id.iv_user_common)
    ImageView ivUser;
    @Bind(R.id.tv_name_common)
    TextView tvName;
    @Bind(R.id.tv_location_common)
    TextView tvLocation;
    @Bind(R.id.tv_time_common)
    TextView tvTime;
    @Bind(R.id.iv_user_watch)
    ImageView ivUserWatch;
    @Bind(R.id.ll_mail_common)
    LinearLayout llMailCommon;
    @Bind(R.id.tv_user_unread)
    TextView tvUnread;

    public MailAdapter$ViewHolder(MailAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Bound once at creation, so the fields are null before this line.
        ButterKnife.bind(this, itemView);
    }
}
