/*
 * Holds the option button of one list row. It attaches the click listener once, when the holder is
 * built, so a recycled row keeps the same listener.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.cyvaza.qiuai.R;

class ProblemViewHolder extends RecyclerView.ViewHolder {

    final RegisterProblemAdapter adapter;
    Button button;

    public ProblemViewHolder(RegisterProblemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The row layout must contain btn_option as a Button, or this lookup and cast fail.
        button = (Button) itemView.findViewById(R.id.btn_option);
        button.setOnClickListener(new ProblemClickListener(this, adapter));
    }
}
