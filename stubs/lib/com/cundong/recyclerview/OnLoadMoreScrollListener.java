// Stand-in for HeaderAndFooterRecyclerView (com.cundong.recyclerview): calls onLoadNextPage when scrolling stops at the last row.
package com.cundong.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(lm instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (lm.getChildCount() > 0 && last >= lm.getItemCount() - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    /** Called with the list when it rests on its last row. */
    public void onLoadNextPage(View view) {
    }
}
