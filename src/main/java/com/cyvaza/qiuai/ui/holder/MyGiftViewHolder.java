/*
 * Binds a titled gift section that holds its own horizontal RecyclerView of gifts. The constructor
 * sets the list's layout once. loadData parses the section's gifts JSON array into GiftMailSubBean
 * items and sets a fresh MyGiftItemAdapter on each bind.
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailBean;
import com.cyvaza.qiuai.data.bean.GiftMailSubBean;
import com.cyvaza.qiuai.ui.adapter.MyGiftItemAdapter;
import com.cyvaza.qiuai.util.DensityUtil;

import java.util.List;

/**
 * 我的礼物 title
 */

public class MyGiftViewHolder extends RecyclerView.ViewHolder {

    RecyclerView mRecyclerView;

    TextView tvTitle;
    private Context context;

    public MyGiftViewHolder(View view, Context c) {
        super(view);
        this.context = c;
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The width fills the parent, and the height is 110dp converted to pixels for the device
        // density.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, DensityUtil.dip2px(c, 110));
        mRecyclerView.setLayoutParams(lp);

    }

    public void loadData(GiftMailBean data) {
        tvTitle.setText(data.getTitle());
        String gifts = data.getGifts();
        // The list is parsed on every bind, so the inner adapter always matches the section now
        // shown.
        List<GiftMailSubBean> subBeanList = JSON.parseArray(gifts, GiftMailSubBean.class);
        MyGiftItemAdapter mAdapter = new MyGiftItemAdapter(context, subBeanList);
        mRecyclerView.setAdapter(mAdapter);
    }
}
