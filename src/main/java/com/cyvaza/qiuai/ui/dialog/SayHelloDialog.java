/*
 * Shows a fixed greeting notice from fragment_say_hello_dialog in a 300 by 200 window with a
 * transparent background.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.DensityUtil;

/**
 * 打招呼提示
 */
public class SayHelloDialog extends StatDialogFragment {


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_say_hello_dialog, null);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // No listeners are bound here and the dialog's cancel and outside-tap flags are cleared,
        // so an outside touch does not close it.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.getWindow().setLayout(DensityUtil.dipToPx(getActivity(), 300), DensityUtil.dipToPx(getActivity(), 200));
        return alertDialog;
    }

}
