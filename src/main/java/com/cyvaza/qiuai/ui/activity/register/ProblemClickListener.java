/*
 * Click handler for one option button. On each click it reads the row's current layout position
 * and asks the problem activity to load the options for that index.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.view.View;

class ProblemClickListener implements View.OnClickListener {

    final ProblemViewHolder holder;
    final RegisterProblemAdapter adapter;

    ProblemClickListener(ProblemViewHolder holder, RegisterProblemAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.activity.loadOptions(holder.getLayoutPosition());
    }
}
