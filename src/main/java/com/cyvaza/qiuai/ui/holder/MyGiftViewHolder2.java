/*
 * Binds a titled section of sent or received gift records in its own horizontal RecyclerView.
 * loadData parses the gifts JSON array into SendRecData items and sets a new MyGiftItemAdapter2,
 * which also receives the section title.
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
import com.cyvaza.qiuai.ui.adapter.MyGiftItemAdapter2;

import java.util.List;

/**
 * 我的礼物 title
 */

public class MyGiftViewHolder2 extends RecyclerView.ViewHolder {

    RecyclerView mRecyclerView;

    TextView tvTitle;
    private Context context;

    public MyGiftViewHolder2(View view, Context c) {
        super(view);
        this.context = c;
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // The layout manager is set once in the constructor. Unlike MyGiftViewHolder, no fixed
        // list height is set here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);

    }

    public void loadData(GiftMailBean data) {
        tvTitle.setText(data.getTitle());
        String gifts = data.getGifts();
        List<SendRecData> subBeanList = JSON.parseArray(gifts, SendRecData.class);
        // The title is passed on with the items, and a new adapter replaces the old one on each
        // bind.
        MyGiftItemAdapter2 mAdapter = new MyGiftItemAdapter2(context, subBeanList,data.getTitle());
        mRecyclerView.setAdapter(mAdapter);
    }
}
