/*
 * Shows the lines returned by ProfileData.getNames(20) as a single-choice list. Each row has a
 * check box, and the adapter keeps one selected position that its click listener sets and
 * getSelectedPosition reports.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.ProfileData;

import java.util.List;

public class InnerMonologueAdapter extends RecyclerView.Adapter<InnerMonologueViewHolder> {

    private List monologues = ProfileData.getInstance().getNames(20);

    /**
     * -1 means nothing is selected. InnerMonologueClickListener writes this field directly, then
     * redraws every row.
     */
    int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public InnerMonologueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_inner_monologue, parent, false);
        return new InnerMonologueViewHolder(this, itemView);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(InnerMonologueViewHolder holder, int position) {
        // While nothing is selected, check boxes are left untouched, so a recycled row keeps its
        // old state. Once a position is chosen, each bind checks only that row; selecting 3 checks
        // row 3 and clears the rest.
        if (selectedPosition != -1) {
            if (selectedPosition == position) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }

        // The list is raw, so each entry is cast to CharSequence, and a non-text entry would throw
        // ClassCastException.
        holder.contentView.setText((CharSequence) monologues.get(position));
    }

    @Override
    public int getItemCount() {
        return monologues.size();
    }
}
