/*
 * Forwards a tap on a DetailAdapter row to the adapter's detail listener, with the row view and
 * the row's position.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

class DetailClickListener implements View.OnClickListener {

    final DetailAdapter.BodyViewHolder holder;
    final DetailAdapter adapter;

    DetailClickListener(DetailAdapter adapter, DetailAdapter.BodyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read at tap time, so the position stays correct after rows move.
        int position = holder.getLayoutPosition();
        adapter.listener.onDetailItemClick(holder.itemView,position);
    }
}
