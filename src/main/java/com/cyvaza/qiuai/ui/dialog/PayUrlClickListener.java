/*
 * Opens the recharge page from the failed-purchase dialog: it closes that dialog, stores the URL
 * in WebViewActivity's static url field, and then starts that activity through ActivityNavigator.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.view.View;

import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

class PayUrlClickListener implements View.OnClickListener {
    final GiftPayResultDialog dialog;

    final String url;

    PayUrlClickListener(GiftPayResultDialog dialog, String url) {
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        WebViewActivity.url = this.url;
        ActivityNavigator.startActivity(dialog.getActivity(), WebViewActivity.class);
    }
}
