package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import com.cyvaza.qiuai.data.bean.HomeData;

class HomeItemClickListener implements View.OnClickListener {

    final HomeAdapter.BodyViewHolder holder;
    final HomeAdapter adapter;

    HomeItemClickListener(HomeAdapter.BodyViewHolder holder, HomeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // HomeFragment wraps this adapter under a header row at layout position 0, so the grid
        // row at layout position p shows items.get(p + 4).
        HomeData data = holder.adapter.items.get(holder.getLayoutPosition() + 4);
        holder.adapter.requestAvatar(data.getUid(),holder.ivHeaderHi);
    }
}
