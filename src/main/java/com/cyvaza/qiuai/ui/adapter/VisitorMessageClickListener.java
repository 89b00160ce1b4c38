/*
 * On a tap, finds the visitor at the row's current layout position in the adapter's items. It then
 * asks the adapter to request that visitor's info, passing the uid as a string.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import com.cyvaza.qiuai.data.bean.HomeData;

class VisitorMessageClickListener implements View.OnClickListener {

    final LatelyVisitorAdapter.ViewHolder holder;

    final LatelyVisitorAdapter adapter;

    VisitorMessageClickListener(LatelyVisitorAdapter.ViewHolder holder, LatelyVisitorAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        HomeData data = (HomeData) holder.adapter.items.get(holder.getLayoutPosition());
        holder.adapter.requestVisitorInfo(String.valueOf(data.getUid()));
    }
}
