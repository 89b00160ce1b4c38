/*
 * Lists the sub-items of a mall gift in item_gift_mall_item rows. Each GiftMallItemViewHolder
 * loads its item together with a flag saying whether it is the last row.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailSubBean;
import com.cyvaza.qiuai.ui.holder.GiftMallItemViewHolder;

import java.util.List;

/**
 * @Description 商城子项
 */

public class GiftMallItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GiftMailSubBean> giftList;

    public GiftMallItemAdapter(Context context, List<GiftMailSubBean> giftList) {
        mContext = context;
        this.giftList = giftList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gift_mall_item, parent, false);
        GiftMallItemViewHolder viewHolder = new GiftMallItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftMallItemViewHolder viewHolder = (GiftMallItemViewHolder) holder;
        // The flag is true only for the final row. For example, in a four-item list only position
        // 3 gets true.
        viewHolder.loadData(giftList.get(position), position == (giftList.size() - 1));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return giftList != null ? giftList.size() : 0;
    }
}
