/*
 * Gift mall list with two row kinds sharing the item_gift_mall layout. An item whose title equals
 * the fixed literal "我的礼物箱" is view type 0 and gets a GiftMailViewHolder. Every other item is type
 * 1 and gets a GiftSendRecViewHolder. onBindViewHolder asks getItemViewType again, so each cast
 * matches the holder that onCreateViewHolder built for that type.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailBean;
import com.cyvaza.qiuai.ui.holder.GiftMailViewHolder;
import com.cyvaza.qiuai.ui.holder.GiftSendRecViewHolder;

import java.util.List;

public class GiftMallAdapter extends RecyclerView.Adapter {
    private Context context;
    private List items;

    public GiftMallAdapter(Context context) {
        this.context = context;
    }

    /**
     * This must be called before the RecyclerView asks for its count, because getItemCount reads
     * the list with no null check. It does not notify observers itself.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // equals is called on the literal, so a null title gives type 1 instead of throwing.
        return "我的礼物箱".equals(((GiftMailBean) items.get(position)).getTitle()) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftMailBean data = (GiftMailBean) items.get(position);

        switch (getItemViewType(position)) {
            case 0:
                ((GiftMailViewHolder) holder).bindGiftMail(data);
                break;
            case 1:
                ((GiftSendRecViewHolder) holder).bindGiftMail(data);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_gift_mall, parent, false);
        RecyclerView.ViewHolder holder = viewType == 0 ? new GiftMailViewHolder(contentView, context) : new GiftSendRecViewHolder(contentView, context);
        return holder;
    }
}
