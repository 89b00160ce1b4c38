/*
 * Holds one monologue row's check box and text view for InnerMonologueAdapter, and a tap anywhere
 * on the row selects it.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyvaza.qiuai.R;

class InnerMonologueViewHolder extends RecyclerView.ViewHolder {

    CheckBox checkBox;

    TextView contentView;

    final InnerMonologueAdapter adapter;

    public InnerMonologueViewHolder(InnerMonologueAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        checkBox = (CheckBox) itemView.findViewById(R.id.check_box);
        contentView = (TextView) itemView.findViewById(R.id.tv_content);

        // The listener is attached once per holder and reads the layout position only when tapped,
        // so recycling keeps it pointing at the right row.
        itemView.setOnClickListener(new InnerMonologueClickListener(this, adapter));
    }
}
