/*
 * Supplies the fixed rows of the advanced search form, one per entry in titles, and sets only each
 * row's title. The condition text in each row is written by the picker listener, which looks up
 * rows by position. Row clicks are wired to AdvanceSearchClickListener only when the inherited
 * listener is set.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvaza.qiuai.R;
import butterknife.Bind;
import butterknife.ButterKnife;

public class AdvanceSearchAdapter extends ItemClickAdapter {
    private Context context;
    /**
     * Row order here sets the positions the picker listener uses, for example location at 0, age
     * at 1 and income at 6.
     */
    private String[] titles = {"所在地", "年龄", "身高", "体重", "血型", "学历", "月收入", "职业", "个性特征", "是否有房", "是否有车", "是否想要小孩", "婚姻状况"};

    public AdvanceSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        String title = titles[i];
        bodyViewHolder.tvTitle.setText(title);
        // With no listener set, rows are bound without a click handler, so tapping them does
        // nothing.
        if (listener != null) {
            bodyViewHolder.itemView.setOnClickListener(new AdvanceSearchClickListener(this, bodyViewHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.item_advance_search, viewGroup, false);
        // The holder keeps this adapter so its click listener can reach it.
        return new BodyViewHolder(this, itemView);
    }

    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_search_title)
        TextView tvTitle;
        @Bind(R.id.tv_search_cond)
        TextView tvTCond;
        final AdvanceSearchAdapter adapter;

        public BodyViewHolder(AdvanceSearchAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }
}
