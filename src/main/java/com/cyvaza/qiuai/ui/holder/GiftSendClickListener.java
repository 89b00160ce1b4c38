/*
 * Opens SendGiftActivity for the gift this listener was created with, passing the gift through a
 * static field set just before the activity starts.
 */
package com.cyvaza.qiuai.ui.holder;

import android.view.View;

import com.cyvaza.qiuai.data.bean.GiftMailSubBean;
import com.cyvaza.qiuai.ui.activity.gift.SendGiftActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

class GiftSendClickListener implements View.OnClickListener {
    final GiftSendViewHolder holder;
    final GiftMailSubBean gift;

    GiftSendClickListener(GiftSendViewHolder holder, GiftMailSubBean gift) {
        this.holder = holder;
        this.gift = gift;
    }

    @Override
    public void onClick(View view) {
        // The gift travels through this static field rather than through the Intent.
        SendGiftActivity.giftMail = gift;
        ActivityNavigator.start(holder.itemView.getContext(), SendGiftActivity.class);
    }
}
