/*
 * On a tap, asks the SendGiftAdapter to send its current gift to the user of the captured
 * HomeData.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import com.cyvaza.qiuai.data.bean.HomeData;

class SendGiftClickListener implements View.OnClickListener {
    final HomeData data;
    final SendGiftAdapter adapter;

    SendGiftClickListener(SendGiftAdapter adapter, HomeData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The gift id is read from giftMail at tap time, so a gift changed after binding is
        // honoured.
        adapter.sendGift(data.getUid(), adapter.giftMail.getGiftId());
    }
}
