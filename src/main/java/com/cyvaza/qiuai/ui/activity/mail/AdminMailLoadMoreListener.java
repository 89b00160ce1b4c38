/*
 * Asks the activity for the next page when the list scrolls to its end, unless the footer already
 * shows a load in progress, which keeps next-page requests from overlapping.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.view.View;

import com.cundong.recyclerview.OnLoadMoreScrollListener;
import com.cyvaza.qiuai.ui.view.LoadingFooter;
import com.cyvaza.qiuai.util.LoadingFooterHelper;

class AdminMailLoadMoreListener extends OnLoadMoreScrollListener {

    final AdminMailActivity activity;

    AdminMailLoadMoreListener(AdminMailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View view) {

        super.onLoadNextPage(view);

        if (LoadingFooterHelper.getFooterState(activity.mRecyclerView) != LoadingFooter.State.Loading) {

            // pageNo is advanced before the request is sent; AdminMailCallback.onFailure steps it
            // back if the request fails.
            activity.pageNo++;
            activity.loadPage("1", activity.pageNo, true);
        }
    }
}
