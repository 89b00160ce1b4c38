/*
 * Lists preset quick messages in a RecyclerView and hands taps on them to the subclass's
 * onItemClick. The rows come from the static messages list, which callers set before the dialog is
 * created. A click passes from QuickMsgAdapter through QuickMsgItemClickListener to onItemClick,
 * and closing the dialog after a pick is left to the subclass.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.adapter.QuickMsgAdapter;
import com.cyvaza.qiuai.util.DensityUtil;

import java.util.List;

/**
 * 快速发信dialog
 */
public abstract class QuickMsgDialog extends StatDialogFragment {

    /**
     * A static list shared by every instance and read once per onCreateDialog; assigning a new
     * list later does not reach an open dialog.
     */
    public static List messages;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_quick_msg, null);
        RecyclerView quickMsg = (RecyclerView) view.findViewById(R.id.rl_quick_msg);
        quickMsg.setLayoutManager(new LinearLayoutManager(getActivity()));
        QuickMsgAdapter adapter = new QuickMsgAdapter(getActivity(), messages);
        adapter.setClickListener(new QuickMsgItemClickListener(this));
        quickMsg.setAdapter(adapter);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.getWindow().setLayout(DensityUtil.dipToPx(getActivity(), 300), DensityUtil.dipToPx(getActivity(), 200));
        return alertDialog;
    }

    /**
     * Receives the tapped row view and its position as reported by QuickMsgAdapter.
     */
    protected abstract void onItemClick(View view, int position);
}
