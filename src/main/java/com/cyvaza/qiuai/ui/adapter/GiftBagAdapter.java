/*
 * RecyclerView adapter for the user's gift bag. Each GiftBagBean gets one inflated item_gift_bag
 * row, bound by GiftBagViewHolder. The data arrives through setData, and the adapter reports zero
 * items until then.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftBagBean;
import com.cyvaza.qiuai.ui.holder.GiftBagViewHolder;

import java.util.List;

// 我的礼物袋子
public class GiftBagAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Raw list, so every element must be a GiftBagBean or binding throws ClassCastException.
     */
    private List list;

    public GiftBagAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only swaps the reference, so the caller must notify the adapter before the RecyclerView
     * redraws.
     */
    public void setData(List list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list means there is no data yet, so the count is 0 rather than an exception.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftBagViewHolder giftBagViewHolder = (GiftBagViewHolder) holder;
        GiftBagBean giftBagBean = (GiftBagBean) list.get(position);

        giftBagViewHolder.bindGiftBag(giftBagBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent resolves the row's layout params, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        View itemView =
                LayoutInflater.from(context).inflate(R.layout.item_gift_bag, parent, false);

        return new GiftBagViewHolder(itemView, context);
    }
}
