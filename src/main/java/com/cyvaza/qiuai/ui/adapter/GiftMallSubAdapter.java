/*
 * RecyclerView adapter for the gifts inside one mall entry. The list is given at construction, and
 * each GiftMailSubBean is bound into an item_gift_mall_item row. The holder is also told whether
 * its row is the last one.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailSubBean;
import com.cyvaza.qiuai.ui.holder.GiftMailViewHolder2;

import java.util.List;

public class GiftMallSubAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Fixed at construction, and each element must be a GiftMailSubBean.
     */
    private List list;

    public GiftMallSubAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 items, so onBindViewHolder is never reached with it.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftMailViewHolder2 giftMailViewHolder = (GiftMailViewHolder2) holder;
        GiftMailSubBean giftMailSubBean = (GiftMailSubBean) list.get(position);
        // The flag is true only for the final row: with 3 items, position 2 gets true and
        // positions 0 and 1 get false.
        giftMailViewHolder.bind(giftMailSubBean, position == list.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView =
                LayoutInflater.from(context).inflate(R.layout.item_gift_mall_item, parent, false);

        return new GiftMailViewHolder2(itemView);
    }
}
