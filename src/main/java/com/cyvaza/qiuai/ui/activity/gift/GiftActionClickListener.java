/*
 * Click handler that calls requestGiftReturn on MyReceiveActivity for the static receivedGift,
 * passing its uid, false and the gift object.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.view.View;

class GiftActionClickListener implements View.OnClickListener {
    final MyReceiveActivity activity;

    GiftActionClickListener(MyReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // receivedGift is read when the click happens, not at construction, so it is whatever gift
        // the activity holds at that moment.
        activity.requestGiftReturn(MyReceiveActivity.receivedGift.getUid(), false, MyReceiveActivity.receivedGift);
    }
}
