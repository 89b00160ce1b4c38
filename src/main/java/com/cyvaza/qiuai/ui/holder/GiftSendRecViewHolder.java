/*
 * Shows one group of sent or received gifts: a title and a horizontal list. bindGiftMail parses
 * the group's gifts JSON into SendRecData items and passes them, with the group title, to a new
 * ReceivedGiftAdapter.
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
import com.cyvaza.qiuai.data.bean.SendRecData;
import com.cyvaza.qiuai.ui.adapter.ReceivedGiftAdapter;

import java.util.List;

public class GiftSendRecViewHolder extends RecyclerView.ViewHolder {

    RecyclerView recyclerView;

    TextView titleView;

    private Context context;

    public GiftSendRecViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        // The horizontal layout manager is set once per holder, and each bind only swaps the
        // adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        // 设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public void bindGiftMail(GiftMailBean giftMailBean) {
        titleView.setText(giftMailBean.getTitle());
        List<SendRecData> subBeans = JSON.parseArray(giftMailBean.getGifts(), SendRecData.class);
        // A new adapter on each bind means a recycled row never keeps the previous group's items.
        ReceivedGiftAdapter adapter = new ReceivedGiftAdapter(context, subBeans, giftMailBean.getTitle());
        recyclerView.setAdapter(adapter);
    }
}
