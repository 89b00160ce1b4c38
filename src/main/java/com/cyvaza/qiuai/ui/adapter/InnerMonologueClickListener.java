/*
 * Makes the tapped row the one selected monologue. It stores the holder's layout position in the
 * adapter, then redraws all rows so the earlier check mark clears.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

class InnerMonologueClickListener implements View.OnClickListener {

    final InnerMonologueViewHolder holder;

    final InnerMonologueAdapter adapter;

    InnerMonologueClickListener(InnerMonologueViewHolder holder, InnerMonologueAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.selectedPosition=holder.getLayoutPosition();
        holder.adapter.notifyDataSetChanged();
    }
}
