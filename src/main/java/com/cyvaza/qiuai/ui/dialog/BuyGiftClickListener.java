/*
 * Forwards a tap on the buy button to GiftBuyDialog.buyGift, passing the giftid string from that
 * dialog's arguments bundle.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.os.Bundle;
import android.view.View;

class BuyGiftClickListener implements View.OnClickListener {
    final GiftBuyDialog dialog;

    final Bundle args;

    BuyGiftClickListener(GiftBuyDialog dialog, Bundle args) {
        this.dialog = dialog;
        this.args = args;
    }

    @Override
    public void onClick(View view) {
        dialog.buyGift(args.getString("giftid"));
    }
}
