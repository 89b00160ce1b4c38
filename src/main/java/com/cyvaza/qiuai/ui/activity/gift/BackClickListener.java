/*
 * Click handler that closes the MyReceiveActivity it was built with by calling finish on it.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final MyReceiveActivity activity;

    BackClickListener(MyReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
