/*
 * Shows a list of GiftMailSubBean entries in a RecyclerView, each row inflated from
 * item_my_gift_item1 and filled by MyGiftItemViewHolder. Each bind hands the holder its bean plus
 * a flag for whether it is the final row, and a null list is shown as zero rows.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailSubBean;
import com.cyvaza.qiuai.ui.holder.MyGiftItemViewHolder;

import java.util.List;

public class MyGiftItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<GiftMailSubBean> giftList;

    public MyGiftItemAdapter(Context mContext, List<GiftMailSubBean> giftList) {
        this.mContext = mContext;
        this.giftList = giftList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_gift_item1, parent, false);
        MyGiftItemViewHolder viewHolder = new MyGiftItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyGiftItemViewHolder viewHolder = (MyGiftItemViewHolder) holder;
        // The second argument is true only at position size-1, e.g. position 2 of a 3-item list.
        viewHolder.loadData(giftList.get(position),position == giftList.size()-1);
    }

    @Override
    public int getItemCount() {
        return null != giftList ? giftList.size() : 0;
    }


}
