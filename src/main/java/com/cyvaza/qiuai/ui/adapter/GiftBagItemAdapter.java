/*
 * Lists the sub-items of a gift pack in item_gift_bag_item rows. Each GiftBagItemViewHolder loads
 * its item together with a flag saying whether it is the last row.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftPackSubBean;
import com.cyvaza.qiuai.ui.holder.GiftBagItemViewHolder;

import java.util.List;

/**
 * @Description 礼包子项
 */

public class GiftBagItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GiftPackSubBean> giftList;

    public GiftBagItemAdapter(Context context, List<GiftPackSubBean> giftList) {
        mContext = context;
        this.giftList = giftList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gift_bag_item, parent, false);
        GiftBagItemViewHolder viewHolder = new GiftBagItemViewHolder(mContext, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftBagItemViewHolder viewHolder = (GiftBagItemViewHolder) holder;
        // The flag is true only for the final row. For example, in a three-item list only position
        // 2 gets true.
        viewHolder.loadData(giftList.get(position), position == (giftList.size() - 1));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return giftList != null ? giftList.size() : 0;
    }
}
