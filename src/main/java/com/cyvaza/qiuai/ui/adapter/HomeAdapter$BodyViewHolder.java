package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

class HomeAdapter$BodyViewHolder extends RecyclerView.ViewHolder {

    final HomeAdapter adapter;
    @Bind(R.id.iv_item_header)
    ImageView ivHeader;
    @Bind(R.id.iv_item_header_hi)
    ImageView ivHeaderHi;
    @Bind(R.id.fl_container)
    FrameLayout flContainer;

    public HomeAdapter$BodyViewHolder(HomeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // Fields stay null until bound, so this must run before the listeners are attached.
        ButterKnife.bind(this, itemView);
        ivHeaderHi.setOnClickListener(new HomeItemClickListener(this,adapter));
        // Listeners are attached once per holder, not on each bind.
        ivHeader.setOnClickListener(new HomeProfileClickListener(this,adapter));
    }
}
