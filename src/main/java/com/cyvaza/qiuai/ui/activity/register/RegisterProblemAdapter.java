/*
 * RecyclerView adapter that shows the problem activity's optionItems list as buttons, one per
 * entry. It keeps no data of its own: the count and each label are read from the activity when
 * called. A change to that list appears only after the adapter is notified.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;

class RegisterProblemAdapter extends RecyclerView.Adapter<ProblemViewHolder> {

    final RegisterProblemActivity activity;

    RegisterProblemAdapter(RegisterProblemActivity activity) {
        this.activity = activity;
    }

    @Override
    public ProblemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_register_problem, parent, false);
        return new ProblemViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ProblemViewHolder holder, int position) {
        // optionItems is a raw list, so each element is cast here. An entry that is not a String
        // throws ClassCastException.
        String item = (String) activity.optionItems.get(position);
        holder.button.setText(item);
    }

    @Override
    public int getItemCount() {
        return activity.optionItems.size();
    }
}
