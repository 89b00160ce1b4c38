// Stand-in for HeaderAndFooterRecyclerView (com.cundong.recyclerview): sets the single header/footer of a wrapped list.
package com.cundong.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtils {
    /** Adds view as the header when the list's adapter is a HeaderAndFooterRecyclerViewAdapter without one. */
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter outer = recyclerView.getAdapter();
        if (outer instanceof HeaderAndFooterRecyclerViewAdapter
                && ((HeaderAndFooterRecyclerViewAdapter) outer).getHeaderViewsCount() == 0) {
            ((HeaderAndFooterRecyclerViewAdapter) outer).addHeaderView(view);
        }
    }

    /** Adds view as the footer when the list's adapter is a HeaderAndFooterRecyclerViewAdapter without one. */
    public static void setFooterView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter outer = recyclerView.getAdapter();
        if (outer instanceof HeaderAndFooterRecyclerViewAdapter
                && ((HeaderAndFooterRecyclerViewAdapter) outer).getFooterViewsCount() == 0) {
            ((HeaderAndFooterRecyclerViewAdapter) outer).addFooterView(view);
        }
    }
}
