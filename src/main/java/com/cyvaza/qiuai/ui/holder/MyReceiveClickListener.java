/*
 * Opens MyReceiveActivity for one received gift record, handing the record over in a static field
 * set immediately before the activity starts.
 */
package com.cyvaza.qiuai.ui.holder;

import android.view.View;

import com.cyvaza.qiuai.data.bean.SendRecData;
import com.cyvaza.qiuai.ui.activity.gift.MyReceiveActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

class MyReceiveClickListener implements View.OnClickListener {
    final GiftRecordViewHolder holder;
    final SendRecData record;

    MyReceiveClickListener(GiftRecordViewHolder holder, SendRecData record) {
        this.holder = holder;
        this.record = record;
    }

    @Override
    public void onClick(View view) {
        MyReceiveActivity.receivedGift = record;
        ActivityNavigator.start(view.getContext(), MyReceiveActivity.class);
    }
}
