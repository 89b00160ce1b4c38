/*
 * Shows SendRecData records in a RecyclerView using item_my_gift_item2 rows filled by
 * MyGiftItemViewHolder2. The title given at construction is passed unchanged to every bind, along
 * with the record, a last-row flag and the whole list, and a null list yields zero rows.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.SendRecData;
import com.cyvaza.qiuai.ui.holder.MyGiftItemViewHolder2;

import java.util.List;

public class MyGiftItemAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private String title;
    private List<SendRecData> giftList;

    public MyGiftItemAdapter2(Context mContext, List<SendRecData> giftList,String title) {
        this.mContext = mContext;
        this.giftList = giftList;
        this.title = title;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_gift_item2, parent, false);
        MyGiftItemViewHolder2 viewHolder = new MyGiftItemViewHolder2(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyGiftItemViewHolder2 viewHolder = (MyGiftItemViewHolder2) holder;
        // The flag is true only at position size-1; the full list reference is passed as well, not
        // a copy.
        viewHolder.loadData(giftList.get(position),position == giftList.size() - 1, title,giftList);
    }

    @Override
    public int getItemCount() {
        return null != giftList ? giftList.size() : 0;
    }


}
