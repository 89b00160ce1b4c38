/*
 * Loads the next page of recent visitors when the list reaches its bottom. The guard allows only
 * one load at a time and stops paging after a short page.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;

import com.cundong.recyclerview.OnLoadMoreScrollListener;
import com.cyvaza.qiuai.ui.view.LoadingFooter.State;
import com.cyvaza.qiuai.util.LoadingFooterHelper;
import com.orhanobut.logger.Logger;

class LatelyVisitorScrollListener extends OnLoadMoreScrollListener {
    final LatelyVisitorActivity activity;

    LatelyVisitorScrollListener(LatelyVisitorActivity activity) {
        this.activity = activity;
    }

    /**
     * 滑动到底部了
     */
    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        // The state is read once and used for both the check and the log, so the logged value is
        // the state from before Loading was set.
        final State state = LoadingFooterHelper.getState(activity.recyclerviewLatelyVisitor);
        if (state != State.Loading && activity.reloadFlag) {
            LoadingFooterHelper.setState(activity.context, activity.recyclerviewLatelyVisitor, 0, State.Loading, null);
            activity.loadVisitors(true);
            Logger.i("---------bottom-------- state === " + state, new Object[0]);
        }
    }
}
