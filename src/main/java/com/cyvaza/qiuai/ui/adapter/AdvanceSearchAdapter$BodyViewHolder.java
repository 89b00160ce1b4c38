package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

/**
 * tvTCond is the view the picker listeners later find by R.id.tv_search_cond inside this row.
 */
class AdvanceSearchAdapter$BodyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_search_title)
        TextView tvTitle;
        @Bind(R.id.tv_search_cond)
        TextView tvTCond;
        final AdvanceSearchAdapter adapter;

        public AdvanceSearchAdapter$BodyViewHolder(AdvanceSearchAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // Binding needs itemView, so it comes after super.
            ButterKnife.bind(this, itemView);
        }
    }
