/*
 * Click handler that calls the adapter's returnGift with the record's uid, false, and the row
 * position captured when the row was bound, not the row's current position.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import com.cyvaza.qiuai.data.bean.SendRecData;

class ReceivedGiftClickListener implements View.OnClickListener {
    final MySendGiftAdapter adapter;
    final SendRecData data;
    final int position;

    ReceivedGiftClickListener(MySendGiftAdapter adapter, SendRecData data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.returnGift(data.getUid(), false, position);
    }
}
