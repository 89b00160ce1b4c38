/*
 * When the gift list scrolls to its end, decides whether SendGiftActivity should fetch another
 * page or show that no pages remain.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.view.View;
import android.widget.Toast;

import com.cundong.recyclerview.OnLoadMoreScrollListener;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.LoadingFooterHelper;
import com.cyvaza.qiuai.ui.view.LoadingFooter;

class GiftLoadMoreListener extends OnLoadMoreScrollListener {
    final SendGiftActivity activity;

    GiftLoadMoreListener(SendGiftActivity sendGiftActivity) {
        activity = sendGiftActivity;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        // A footer already in Loading means a request is in flight, so further scroll events are
        // ignored. With pageNo 2 and totalPages 3 the next page loads; at pageNo 3 the toast shows
        // and the footer turns to TheEnd.
        if (LoadingFooterHelper.getFooterState(activity.mRecyclerView) != LoadingFooter.State.Loading) {
            if (activity.pageNo < activity.totalPages) {
                activity.loadNextPage();
            } else {
                Toast.makeText(activity, R.string.no_more_data, Toast.LENGTH_SHORT).show();
                LoadingFooterHelper.setFooterState(activity.mRecyclerView, LoadingFooter.State.TheEnd);
            }
        }
    }
}
