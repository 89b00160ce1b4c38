/*
 * Lists GiftMailBean entries in two row styles that share the item_gift_mall layout. An entry
 * whose title is exactly "我的礼物箱" gets view type 0 and a MyGiftViewHolder, and any other entry gets
 * type 1 and a MyGiftViewHolder2. Each holder fills itself through loadData. The list arrives
 * later through setBagList, and until then the adapter reports zero rows.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailBean;
import com.cyvaza.qiuai.ui.holder.MyGiftViewHolder;
import com.cyvaza.qiuai.ui.holder.MyGiftViewHolder2;

import java.util.List;

public class MyGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<GiftMailBean> bagList;

    public MyGiftAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_gift_mall, parent, false);
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 0:
                holder = new MyGiftViewHolder(view,mContext);
                break;
            default:
                holder = new MyGiftViewHolder2(view,mContext);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftMailBean giftMailBean = bagList.get(position);
        // The type is computed again from the bean's title, so the cast matches the holder that
        // onCreateViewHolder built for that same type.
        switch (getItemViewType(position)) {
            case 0:
                MyGiftViewHolder viewHolder = (MyGiftViewHolder) holder;
                viewHolder.loadData(giftMailBean);
                break;
            default:
                MyGiftViewHolder2 viewHolder2 = (MyGiftViewHolder2) holder;
                viewHolder2.loadData(giftMailBean);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        GiftMailBean giftBean = bagList.get(position);
        String title = giftBean.getTitle();
        if ("我的礼物箱".equals(title)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return bagList == null ? 0 : bagList.size();
    }

    /**
     * Only replaces the reference. The adapter still has to be notified before the RecyclerView
     * shows the new entries.
     */
    public void setBagList(List<GiftMailBean> bagList) {
        this.bagList = bagList;
    }
}
