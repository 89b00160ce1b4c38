/*
 * On a tap of the confirm button, copies the number typed into etMobile onto the activity and
 * sends the claim request with it.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.view.View;

class MobileChargeClickListener implements View.OnClickListener {

    final MobileChargeActivity activity;

    MobileChargeClickListener(MobileChargeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.mobile = activity.etMobile.getText().toString();
        activity.requestCharge();
    }
}
