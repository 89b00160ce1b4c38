/*
 * Binds one mall section row: a title and a horizontally scrolling list of gifts. The constructor
 * sets up the horizontal layout once, and each bind parses the section's gift JSON and installs a
 * fresh GiftMallSubAdapter.
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailBean;
import com.cyvaza.qiuai.data.bean.GiftMailSubBean;
import com.cyvaza.qiuai.ui.adapter.GiftMallSubAdapter;

import java.util.List;

/**
 * <pre>
 *     desc   : 商城礼物信滑动列表
 * </pre>
 */
public class GiftMailListViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    TextView titleView;
    RecyclerView recyclerView;

    public GiftMailListViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        recyclerView = itemView.findViewById(R.id.recycler_view);
        titleView = itemView.findViewById(R.id.tv_title);
        // Set once here, so rebinding only swaps the adapter and never rebuilds the layout
        // manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void bind(GiftMailBean bean) {
        titleView.setText(bean.getTitle());
        // getGifts holds a JSON array string that fastjson turns into GiftMailSubBean items. A new
        // adapter is built on every bind rather than the old one being updated.
        List<GiftMailSubBean> gifts = JSON.parseArray(bean.getGifts(), GiftMailSubBean.class);
        GiftMallSubAdapter adapter = new GiftMallSubAdapter(context, gifts);
        recyclerView.setAdapter(adapter);
    }
}
