package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

/**
 * 自定义ItemViewHolder
 */
class QuickMsgAdapter$BodyViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_quick_msg)
    TextView tvQuickMsg;

    final QuickMsgAdapter adapter;

    /**
     * tvQuickMsg is null until ButterKnife.bind below has run.
     */
    public QuickMsgAdapter$BodyViewHolder(QuickMsgAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
