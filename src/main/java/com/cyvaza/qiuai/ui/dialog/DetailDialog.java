/*
 * Shows a user's detailed profile as a vertical list in a dialog titled 详细资料, reusing the quick
 * message layout and its RecyclerView. The rows come from the static details list, which callers
 * set before the dialog is created.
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
import android.widget.TextView;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.adapter.DetailAdapter;
import com.cyvaza.qiuai.util.DensityUtil;
import com.cyvaza.qiuai.util.ScreenUtil;

import java.util.List;

/**
 * 用户详情dialog
 */
public class DetailDialog extends StatDialogFragment {

    /**
     * Static and shared by every instance: the adapter receives whatever list is stored here when
     * onCreateDialog runs, and assigning a new list afterwards does not reach an open dialog.
     */
    public static List details;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_quick_msg, null);
        RecyclerView quickMsg = (RecyclerView) view.findViewById(R.id.rl_quick_msg);
        quickMsg.setLayoutManager(new LinearLayoutManager(getActivity()));
        TextView title = (TextView) view.findViewById(R.id.tv_quick_title);
        title.setText("详细资料");
        DetailAdapter detailAdapter = new DetailAdapter(getActivity(), details);
        quickMsg.setAdapter(detailAdapter);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Height is the screen height minus dipToPx(150). Example: on a screen 1920 px tall where
        // dipToPx(150) gives 450, the dialog is 1470 px high.
        alertDialog.getWindow().setLayout(DensityUtil.dipToPx(getActivity(), 300), ScreenUtil.getScreenHeight(getActivity()) - DensityUtil.dipToPx(getActivity(), 150));
        return alertDialog;
    }
}
