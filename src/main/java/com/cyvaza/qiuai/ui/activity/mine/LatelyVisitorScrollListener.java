package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;

import com.cundong.recyclerview.OnLoadMoreScrollListener;
import com.cyvaza.qiuai.ui.view.LoadingFooter.State;
import com.cyvaza.qiuai.utils.LoadingFooterHelper;
import com.orhanobut.logger.c_2;

class LatelyVisitorScrollListener extends OnLoadMoreScrollListener {
    final LatelyVisitorActivity activity;

    LatelyVisitorScrollListener(LatelyVisitorActivity activity) {
        this.activity = activity;
    }

    /**
     * 滑动到底部了
     */
    @Override
    public void a(View view) {
        super.a(view);
        // State is read before it is set to Loading, so the log shows the state that allowed this
        // load.
        final State state = LoadingFooterHelper.getState(activity.recyclerviewLatelyVisitor);
        // Loads only when not already loading and more pages remain, so one bottom reach sends one
        // request.
        if (state != State.Loading && activity.reloadFlag) {
            LoadingFooterHelper.setState(activity.context, activity.recyclerviewLatelyVisitor, 0, State.Loading, null);
            activity.loadVisitors(true);
            c_2.a("---------bottom-------- state === " + state, new Object[0]);
        }
    }
}
