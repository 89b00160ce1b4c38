/*
 * Shows one gift group: its title and a horizontal list of its gifts. The constructor gives the
 * list a horizontal layout manager and a fixed height of 110 dp. bindGiftMail parses the group's
 * gifts JSON into GiftMailSubBean items and gives them to a new GiftItemAdapter.
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailBean;
import com.cyvaza.qiuai.data.bean.GiftMailSubBean;
import com.cyvaza.qiuai.ui.adapter.GiftItemAdapter;
import com.cyvaza.qiuai.util.DensityUtil;

import java.util.List;

public class GiftMailViewHolder extends RecyclerView.ViewHolder {

    RecyclerView recyclerView;

    TextView titleView;

    private Context context;

    public GiftMailViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        // 设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The width fills the parent, and the 110 dp height is converted to pixels by
        // DensityUtil.dip2px for this context. These are LinearLayout params, so they fit a list
        // whose parent is a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 110));
        recyclerView.setLayoutParams(params);
    }

    public void bindGiftMail(GiftMailBean giftMailBean) {
        titleView.setText(giftMailBean.getTitle());
        List<GiftMailSubBean> subBeans = JSON.parseArray(giftMailBean.getGifts(), GiftMailSubBean.class);
        // A fresh adapter on each bind keeps a recycled row from showing the previous group's
        // gifts.
        GiftItemAdapter adapter = new GiftItemAdapter(context, subBeans);
        recyclerView.setAdapter(adapter);
    }
}
