/*
 * Shows a mixed feed of ShuoShuoData items, where each item's own type field selects a header,
 * advert or ordinary post row. getItemViewType reads the type, onCreateViewHolder inflates the
 * matching holder's layout, and onBindViewHolder checks the holder's class to pass the item to its
 * loadData. The list is null until setDataList is called, and a null list shows as zero rows.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.data.bean.ShuoShuoData;
import com.cyvaza.qiuai.ui.holder.BaseRecyclerViewHolder;
import com.cyvaza.qiuai.ui.holder.ShuoAdvertViewHolder;
import com.cyvaza.qiuai.ui.holder.ShuoHeaderViewHolder;
import com.cyvaza.qiuai.ui.holder.ShuoShuoViewHolder;

import java.util.ArrayList;

public class ShuoShuoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<ShuoShuoData> dataList;

    /**
     * These values are compared with ShuoShuoData.getType(); any value other than 0 or 2 gives the
     * ordinary post row.
     */
    private int TYPE_HEADER = 0;
    private int TYPE_COMMON = 1;
    private int TYPE_ADVERT = 2;

    public ShuoShuoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder viewHolder;
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(mContext).inflate(ShuoHeaderViewHolder.LAYOUT_ID, parent, false);
            viewHolder = new ShuoHeaderViewHolder(view);
        } else if (viewType == TYPE_ADVERT) {
            View view = LayoutInflater.from(mContext).inflate(ShuoAdvertViewHolder.LAYOUT_ID, parent, false);
            viewHolder = new ShuoAdvertViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(ShuoShuoViewHolder.LAYOUT_ID, parent, false);
            viewHolder = new ShuoShuoViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShuoHeaderViewHolder) {
            ShuoHeaderViewHolder viewHolder = (ShuoHeaderViewHolder) holder;
            viewHolder.loadData(dataList.get(position));
        } else if (holder instanceof ShuoAdvertViewHolder) {
            ShuoAdvertViewHolder viewHolder2 = (ShuoAdvertViewHolder) holder;
            viewHolder2.loadData(dataList.get(position));
        } else {
            ShuoShuoViewHolder viewHolder3 = (ShuoShuoViewHolder) holder;
            viewHolder3.loadData(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setDataList(ArrayList<ShuoShuoData> dataList) {
        // Only swaps the reference, so the caller must notify the RecyclerView to redraw.
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Position -1 or size returns 9, which onCreateViewHolder treats as an ordinary post; any
        // other position uses the item's type, e.g. type 2 gives an advert row.
        return (position == -1 || position == dataList.size()) ? 9 : dataList.get(position).getType();
    }

}
