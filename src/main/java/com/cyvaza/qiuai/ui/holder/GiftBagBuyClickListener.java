/*
 * Buy-button listener for one gift bag. A tap passes the bag's gpId to
 * GiftBagViewHolder.requestBuy, which sends the purchase request for this holder.
 */
package com.cyvaza.qiuai.ui.holder;

import android.view.View;

import com.cyvaza.qiuai.data.bean.GiftBagBean;

class GiftBagBuyClickListener implements View.OnClickListener {

    final GiftBagViewHolder holder;

    final GiftBagBean bean;

    GiftBagBuyClickListener(GiftBagViewHolder giftBagViewHolder, GiftBagBean giftBagBean) {
        holder = giftBagViewHolder;
        bean = giftBagBean;
    }

    @Override
    public void onClick(View v) {
        GiftBagViewHolder.requestBuy(holder, bean.getGpId());
    }
}
