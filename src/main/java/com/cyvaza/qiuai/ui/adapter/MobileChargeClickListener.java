/*
 * On a tap, opens MobileChargeActivity from the AdminMailAdapter's context. That context must be a
 * BaseActivity, or the cast throws ClassCastException.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.mail.MobileChargeActivity;

class MobileChargeClickListener implements View.OnClickListener {
    final AdminMailAdapter adapter;

    MobileChargeClickListener(AdminMailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivity((BaseActivity) adapter.context, MobileChargeActivity.class);
    }
}
