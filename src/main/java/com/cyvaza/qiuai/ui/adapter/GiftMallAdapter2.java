/*
 * RecyclerView adapter for the gift mall list. Each GiftMailBean becomes an item_gift_mall row
 * bound by GiftMailListViewHolder. The list is set through setData, and a null list shows nothing.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailBean;
import com.cyvaza.qiuai.ui.holder.GiftMailListViewHolder;

import java.util.List;

public class GiftMallAdapter2 extends RecyclerView.Adapter {

    private Context context;
    /**
     * Unchecked list, and binding casts each element to GiftMailBean.
     */
    private List list;

    public GiftMallAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference without notifying the adapter, so the caller must refresh the view.
     */
    public void setData(List list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftMailListViewHolder giftMailListViewHolder = (GiftMailListViewHolder) holder;
        GiftMailBean giftMailBean = (GiftMailBean) list.get(position);
        giftMailListViewHolder.bind(giftMailBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, which RecyclerView
        // requires.
        View itemView =
                LayoutInflater.from(context).inflate(R.layout.item_gift_mall, parent, false);

        return new GiftMailListViewHolder(itemView, context);
    }
}
