package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

/**
 * 自定义ItemViewHolder
 */
class RegistAdapter$BodyViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_item_registe)
    ImageView imageView;

    final RegistAdapter adapter;

    public RegistAdapter$BodyViewHolder(RegistAdapter adapter, View itemView) {
        super(itemView);
        // Bind fills imageView only after the adapter reference is stored.
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }
}
