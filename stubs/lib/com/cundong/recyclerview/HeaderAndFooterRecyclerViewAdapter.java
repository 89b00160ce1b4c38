// Stand-in for HeaderAndFooterRecyclerView (com.cundong.recyclerview): wraps an adapter with header and footer rows.
package com.cundong.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private RecyclerView.Adapter<RecyclerView.ViewHolder> inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            notifyItemRangeChanged(start + headers.size(), count);
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            notifyItemRangeInserted(start + headers.size(), count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            notifyItemRangeRemoved(start + headers.size(), count);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int count) {
            notifyDataSetChanged();
        }
    };

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
        inner.registerAdapterDataObserver(observer);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return inner;
    }

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View header) {
        headers.remove(header);
        notifyDataSetChanged();
    }

    public void removeFooterView(View footer) {
        footers.remove(footer);
        notifyDataSetChanged();
    }

    public View getHeaderView() {
        return headers.isEmpty() ? null : headers.get(0);
    }

    public View getFooterView() {
        return footers.isEmpty() ? null : footers.get(0);
    }

    public int getHeaderViewsCount() {
        return headers.size();
    }

    public int getFooterViewsCount() {
        return footers.size();
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < headers.size();
    }

    public boolean isFooter(int position) {
        return position >= headers.size() + inner.getItemCount() && position < getItemCount();
    }

    @Override
    public int getItemCount() {
        return headers.size() + inner.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) return TYPE_HEADER + position;
        if (isFooter(position)) return TYPE_FOOTER + position - headers.size() - inner.getItemCount();
        int type = inner.getItemViewType(position - headers.size());
        if (type < TYPE_FOOTER + footers.size()) {
            throw new IllegalArgumentException("inner view types must be above " + (TYPE_FOOTER + footers.size()));
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < TYPE_FOOTER) return new ViewHolder(headers.get(viewType - TYPE_HEADER));
        if (viewType < TYPE_FOOTER + footers.size()) return new ViewHolder(footers.get(viewType - TYPE_FOOTER));
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isHeader(position) && !isFooter(position)) {
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
