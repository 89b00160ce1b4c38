/*
 * Adapts a raw list whose elements must all be DetailData; rows are inflated from item_quick_msg,
 * and the click listener is read each time a row is bound.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.DetailData;

import java.util.List;

/**
 * Rows of the profile detail dialog, one DetailData info line each, in the quick message row layout.
 */
public class DetailAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List details;

    /**
     * Must be set before rows are bound; rows bound while it is null get no click handler, and
     * setting it later reaches only rows bound afterwards.
     */
    public OnDetailItemClickListener listener;

    public DetailAdapter(Activity activity, List details) {
        this.activity = activity;
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BodyViewHolder hold = (BodyViewHolder) holder;
        // Each element is cast to DetailData, so any other element type throws ClassCastException
        // here.
        hold.tvDetail.setText(((DetailData) details.get(position)).getInfo());
        if (listener != null) {
            hold.itemView.setOnClickListener(new DetailClickListener(this, hold));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView adds the view itself
        // while the row keeps its layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_quick_msg, parent, false);
        return new BodyViewHolder(view);
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        TextView tvDetail;

        BodyViewHolder(View itemView) {
            super(itemView);
            tvDetail = (TextView) itemView.findViewById(R.id.tv_quick_msg);
        }
    }
}
