/*
 * RecyclerView adapter for the gifts inside one gift pack. The list comes in through the
 * constructor, and each GiftPackSubBean is bound into an item_gift_bag_item row by
 * GiftPackViewHolder. The holder is also told whether its row is last.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftPackSubBean;
import com.cyvaza.qiuai.ui.holder.GiftPackViewHolder;

import java.util.List;

public class GiftPackSubAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Each element must be a GiftPackSubBean, or the cast in onBindViewHolder throws.
     */
    private List list;

    public GiftPackSubAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // Returns 0 when constructed with a null list.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftPackViewHolder giftMailViewHolder = (GiftPackViewHolder) holder;
        GiftPackSubBean giftPackSubBean = (GiftPackSubBean) list.get(position);

        // Last-row flag: for a 4-item list only position 3 passes true.
        giftMailViewHolder.bindGiftPack(giftPackSubBean, position == list.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and the view is left unattached for RecyclerView
        // to add.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_gift_bag_item, parent, false);
        return new GiftPackViewHolder(context, itemView);
    }
}
