/*
 * When the list is scrolled to its end, decides whether SearchFragment fetches another page or
 * shows that no more data exists. It compares quickPage with maxPage after a header click, and
 * searchPage with searchTotalPage otherwise.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.cundong.recyclerview.OnLoadMoreScrollListener;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.view.LoadingFooter;
import com.cyvaza.qiuai.util.LoadingFooterHelper;

class SearchLoadMoreListener extends OnLoadMoreScrollListener {
    final SearchFragment mMyService;

    SearchLoadMoreListener(SearchFragment mMyService) {
        this.mMyService = mMyService;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        // A Loading footer means a request is already pending, so repeated end-of-list events send
        // nothing.
        if (LoadingFooterHelper.getFooterState(mMyService.mRecyclerView) == LoadingFooter.State.Loading) {
            return;
        }
        if (mMyService.isClickSearch) {
            if (mMyService.quickPage < mMyService.maxPage) {
                mMyService.loadNextQuickPage();
            } else {
                Toast.makeText(mMyService.getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
                LoadingFooterHelper.setFooterState(mMyService.mRecyclerView, LoadingFooter.State.TheEnd);
            }
        } else {
            // searchTotalPage starts at -1, so until a filtered search succeeds the check 1 < -1
            // fails and this branch ends paging.
            if (mMyService.searchPage < mMyService.searchTotalPage) {

                mMyService.loadNextPage();
            } else {
                Toast.makeText(mMyService.getActivity(), R.string.no_more_data, Toast.LENGTH_SHORT).show();
                LoadingFooterHelper.setFooterState(mMyService.mRecyclerView, LoadingFooter.State.TheEnd);
            }
        }
    }
}
