/*
 * Forwards a pull-to-refresh gesture to the activity's refresh method; AdminMailCallback clears
 * the old items when the refreshed page arrives while the layout is still refreshing.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.support.v4.widget.SwipeRefreshLayout;

class AdminMailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final AdminMailActivity activity;

    AdminMailRefreshListener(AdminMailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onRefresh() {

        activity.refresh();
    }
}
