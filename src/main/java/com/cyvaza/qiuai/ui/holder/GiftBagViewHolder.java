/*
 * Shows one gift bag: its title, a horizontal list of the gifts inside, its original and special
 * price, and a buy button. bindGiftBag parses the bag's gifts JSON into GiftPackSubBean items for
 * a new GiftPackSubAdapter and ties the buy tap to that bag. The tap sends a PayGiftPackRequest,
 * whose reply GiftBuyCallback handles using this holder's context.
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
import com.cyvaza.qiuai.data.bean.GiftBagBean;
import com.cyvaza.qiuai.data.bean.GiftPackSubBean;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.PayGiftPackRequest;
import com.cyvaza.qiuai.ui.adapter.GiftPackSubAdapter;

import java.util.List;

public class GiftBagViewHolder extends RecyclerView.ViewHolder {

    RecyclerView recyclerView;

    TextView titleView;

    TextView originalPriceView;

    TextView currentPriceView;

    Context context;

    LinearLayout container;

    private final View buyButton;

    public GiftBagViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
        container = (LinearLayout) itemView.findViewById(R.id.ll_layout);
        buyButton = itemView.findViewById(R.id.tv_buy);
        originalPriceView = (TextView) itemView.findViewById(R.id.tv_original_price);
        currentPriceView = (TextView) itemView.findViewById(R.id.tv_cur_price);
        // The layout manager is set once here, because it stays the same across binds; only the
        // adapter changes per bag.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        // 设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void requestBuy(int gpId) {
        PayGiftPackRequest request = new PayGiftPackRequest(context, new GiftBuyCallback(this));
        request.addParam("gpId", String.valueOf(gpId));
        RequestHelper.send(request);
    }

    /**
     * Static bridge that lets GiftBagBuyClickListener reach the private requestBuy.
     */
    static void requestBuy(GiftBagViewHolder holder, int gpId) {
        holder.requestBuy(gpId);
    }

    public void bindGiftBag(GiftBagBean giftBagBean) {
        titleView.setText(giftBagBean.getGpTitle());
        List<GiftPackSubBean> subBeans = JSON.parseArray(giftBagBean.getGifts(), GiftPackSubBean.class);
        // A new adapter is built on every bind, so a recycled holder never keeps the previous
        // bag's gifts.
        GiftPackSubAdapter adapter = new GiftPackSubAdapter(context, subBeans);
        recyclerView.setAdapter(adapter);
        originalPriceView.setText("原价:" + giftBagBean.getGpPrice() + "爱币");
        currentPriceView.setText("特惠价:" + giftBagBean.getSpPrice() + "爱币");
        // Replaces any earlier listener, so the button always buys the bag bound last.
        buyButton.setOnClickListener(new GiftBagBuyClickListener(this, giftBagBean));
    }
}
