/*
 * Forwards each swipe-to-refresh gesture from a SwipeRefreshLayout to the owning
 * AutoLoadFragment's loadData2 method.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class AutoLoadRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AutoLoadFragment owner;

    AutoLoadRefreshListener(AutoLoadFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.loadData2();
    }
}
