/*
 * Starts loading the next home page when the list is scrolled to its end, by calling
 * HomeFragment.loadNextPage.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;

import com.cundong.recyclerview.OnLoadMoreScrollListener;
import com.cyvaza.qiuai.ui.view.LoadingFooter;
import com.cyvaza.qiuai.util.LoadingFooterHelper;

class HomeScrollListener extends OnLoadMoreScrollListener {
    final HomeFragment homeFragment;

    HomeScrollListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onLoadNextPage(View currentView) {
        super.onLoadNextPage(currentView);
        LoadingFooter.State state = LoadingFooterHelper.getFooterState(homeFragment.mRecyclerView);
        // Loading means a page request is still in flight, because loadHomeData sets this state
        // and HomeDataCallback resets it. Returning here keeps page from being raised twice for
        // one scroll.
        if (state == LoadingFooter.State.Loading) {
            return;
        }

        // the end has been reached, show progressbar at end
        homeFragment.loadNextPage();
    }
}
