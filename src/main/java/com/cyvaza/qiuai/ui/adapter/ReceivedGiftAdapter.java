/*
 * RecyclerView adapter for gift-record rows. It inflates item_my_gift_item2 and binds each
 * SendRecData to a GiftRecordViewHolder, together with an is-last flag, the owner name given at
 * construction and the whole list.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.SendRecData;
import com.cyvaza.qiuai.ui.holder.GiftRecordViewHolder;

import java.util.List;

public class ReceivedGiftAdapter extends RecyclerView.Adapter {
    private Context context;
    private List items;
    private String ownerName;

    public ReceivedGiftAdapter(Context context, List items, String ownerName) {
        this.context = context;
        this.items = items;
        this.ownerName = ownerName;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        return items != null ? items.size() : 0;
    }

    /**
     * The flag is true only at index size-1; for example, with three items only row 2 is marked
     * last.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GiftRecordViewHolder) holder).bind(((SendRecData) items.get(position)), position == (items.size() - 1), ownerName, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_gift_item2, parent, false);
        GiftRecordViewHolder holder = new GiftRecordViewHolder(view);
        return holder;
    }
}
