/*
 * Forwards a tap on a QuickMsgAdapter row to the adapter's clickListener, with the row view and
 * the row's current position.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

class QuickMsgClickListener implements View.OnClickListener {

    final QuickMsgAdapter.BodyViewHolder holder;
    final QuickMsgAdapter adapter;

    QuickMsgClickListener( QuickMsgAdapter adapter, QuickMsgAdapter.BodyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Taken at tap time, so inserted or removed rows do not shift the reported index.
        int position = holder.getLayoutPosition();
        adapter.clickListener.onItemClick(holder.itemView,position);
    }
}
