/*
 * Binds one gift mall category: its title plus a horizontal list of gifts parsed from a JSON
 * string.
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
import com.cyvaza.qiuai.ui.adapter.GiftMallItemAdapter;

import java.util.List;

/**
 * Description: 礼品商店
 */
public class GiftMallViewHolder extends RecyclerView.ViewHolder{

    RecyclerView mRecyclerView;
    TextView tvTitle;
    private Context context;

    public GiftMallViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        // The layout manager is set once here; each bind only swaps the adapter.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void loadData(GiftMailBean data){

        tvTitle.setText(data.getTitle());
        String gifts = data.getGifts();
        // gifts holds a JSON array of GiftMailSubBean objects; it is parsed again on every bind
        // and a new GiftMallItemAdapter is built for the result.
        List<GiftMailSubBean> subBeanList = JSON.parseArray(gifts,GiftMailSubBean.class);
        GiftMallItemAdapter mAdapter = new GiftMallItemAdapter(context,subBeanList);
        mRecyclerView.setAdapter(mAdapter);
    }
}
