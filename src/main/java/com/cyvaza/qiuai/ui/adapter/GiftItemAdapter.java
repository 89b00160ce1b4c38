/*
 * RecyclerView adapter that inflates item_my_gift_item1 rows and binds each GiftMailSubBean to a
 * GiftSendViewHolder.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailSubBean;
import com.cyvaza.qiuai.ui.holder.GiftSendViewHolder;

import java.util.List;

public class GiftItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List items;

    public GiftItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty, so the adapter can be created before any data is available.
        return items != null ? items.size() : 0;
    }

    /**
     * The second bind argument is true only at index size-1; with five items, only position 4 gets
     * true.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GiftSendViewHolder) holder).bind(((GiftMailSubBean) items.get(position)), position == (items.size() - 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_gift_item1, parent, false);
        GiftSendViewHolder holder = new GiftSendViewHolder(view);
        return holder;
    }
}
