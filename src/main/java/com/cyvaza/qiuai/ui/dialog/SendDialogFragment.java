/*
 * Builds a fixed-size dialog showing the fragment_send_dialog layout. The user cannot dismiss it
 * with the back key or by tapping outside, so the code that shows it has to close it. The window
 * background is transparent, so only the layout's own drawing shows, and the size is 300 by 200
 * dp, converted to pixels with DensityUtil for the current screen.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Window;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.DensityUtil;

/**
 * 发送对话框
 */
public class SendDialogFragment extends StatDialogFragment {
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater=getActivity().getLayoutInflater();
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setView(inflater.inflate(R.layout.fragment_send_dialog,null));
        AlertDialog alertDialog=builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        Window window=alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        int width= DensityUtil.dpToPx(getActivity(),300.0F);
        int height=DensityUtil.dpToPx(getActivity(),200.0F);
        // Sizes the window of the already created dialog, so the fixed size replaces the default
        // width.
        window.setLayout(width,height);
        return alertDialog;
    }
}
