/*
 * Closes the gift purchase dialog when its close icon is tapped, since that dialog ignores outside
 * touches.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final GiftBuyDialog dialog;

    CloseClickListener(GiftBuyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
