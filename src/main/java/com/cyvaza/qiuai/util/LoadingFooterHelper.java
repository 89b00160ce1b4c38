package com.cyvaza.qiuai.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cyvaza.qiuai.ui.view.LoadingFooter;
import com.cyvaza.qiuai.ui.view.LoadingFooter.State;

/**
 * Footer state of the paged lists, kept in a LoadingFooter added to the list's
 * HeaderAndFooterRecyclerViewAdapter. The lists call it by several names.
 */
public class LoadingFooterHelper {

    /**
     * Shows the footer in the given state, adding it when the list has none. A list of fewer
     * items than pageSize gets no footer; a network error makes the footer call errorListener.
     */
    public static void setFooterViewState(Context context, RecyclerView recyclerView, int pageSize,
                                          State state, View.OnClickListener errorListener) {
        RecyclerView.Adapter outer = recyclerView.getAdapter();
        if (!(outer instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) outer;
        if (adapter.getInnerAdapter().getItemCount() < pageSize) {
            return;
        }
        LoadingFooter footer;
        if (adapter.getFooterViewsCount() > 0) {
            footer = (LoadingFooter) adapter.getFooterView();
        } else {
            footer = new LoadingFooter(context);
            adapter.addFooterView(footer);
        }
        footer.setState(state);
        footer.setOnClickListener(state == State.NetWorkError ? errorListener : null);
        if (state == State.Loading) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public static void showFooter(Context context, RecyclerView recyclerView, int pageSize,
                                  State state, View.OnClickListener errorListener) {
        setFooterViewState(context, recyclerView, pageSize, state, errorListener);
    }

    public static void showFooterState(Context context, RecyclerView recyclerView, int pageSize,
                                       State state, View.OnClickListener errorListener) {
        setFooterViewState(context, recyclerView, pageSize, state, errorListener);
    }

    public static void setState(Context context, RecyclerView recyclerView, int pageSize,
                                State state, View.OnClickListener errorListener) {
        setFooterViewState(context, recyclerView, pageSize, state, errorListener);
    }

    /** The footer's state, or Normal for a list with no footer. */
    public static State getFooterState(RecyclerView recyclerView) {
        LoadingFooter footer = footer(recyclerView);
        return footer == null ? State.Normal : footer.getState();
    }

    public static State getState(RecyclerView recyclerView) {
        return getFooterState(recyclerView);
    }

    /** Sets the state of the footer that the list already has. */
    public static void setFooterState(RecyclerView recyclerView, State state) {
        LoadingFooter footer = footer(recyclerView);
        if (footer != null) {
            footer.setState(state);
        }
    }

    public static void setState(RecyclerView recyclerView, State state) {
        setFooterState(recyclerView, state);
    }

    private static LoadingFooter footer(RecyclerView recyclerView) {
        RecyclerView.Adapter outer = recyclerView.getAdapter();
        if (outer instanceof HeaderAndFooterRecyclerViewAdapter
                && ((HeaderAndFooterRecyclerViewAdapter) outer).getFooterViewsCount() > 0) {
            return (LoadingFooter) ((HeaderAndFooterRecyclerViewAdapter) outer).getFooterView();
        }
        return null;
    }
}
