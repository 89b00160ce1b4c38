/*
 * Requests the next page of collected people when the list is scrolled to its end, but only while
 * no load is running and the last page was full.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;

import com.cundong.recyclerview.OnLoadMoreScrollListener;
import com.cyvaza.qiuai.ui.view.LoadingFooter.State;
import com.cyvaza.qiuai.util.LoadingFooterHelper;

class CollectionPeopleScrollListener extends OnLoadMoreScrollListener {
    final CollectionPeopleActivity activity;

    CollectionPeopleScrollListener(CollectionPeopleActivity activity) {
        this.activity = activity;
    }

    /**
     * 滑动到底部了
     */
    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        if (LoadingFooterHelper.getState(activity.recyclerviewCollectionPeople) != State.Loading && activity.reloadFlag) {
            // The footer is set to Loading before the request, so later bottom-scroll events are
            // skipped until the callback moves the footer to another state.
            LoadingFooterHelper.setState(activity.context, activity.recyclerviewCollectionPeople, 0, State.Loading, null);
            activity.loadCollectionPeople(true);
        }
    }
}
