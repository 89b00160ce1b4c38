/*
 * Forwards a tap on an AdvanceSearchAdapter row to the adapter's item listener, with the row view
 * and the row's position.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

class AdvanceSearchClickListener implements View.OnClickListener {

    final AdvanceSearchAdapter.BodyViewHolder holder;
    final AdvanceSearchAdapter adapter;

    AdvanceSearchClickListener(AdvanceSearchAdapter adapter, AdvanceSearchAdapter.BodyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time, so it reflects rows that moved after binding.
        int position = holder.getLayoutPosition();
        adapter.listener.onItemClick(holder.itemView,position);
    }
}
