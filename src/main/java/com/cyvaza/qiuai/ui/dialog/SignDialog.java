/*
 * Shows a sign-in notice whose text is a string resource set through setContentResId. getInstance
 * returns a single lazily created fragment shared by every caller, so whichever resource id was
 * set last applies, and the same fragment is reused each time it is shown.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.DensityUtil;

/**
 * 签到提示
 */
public class SignDialog extends StatDialogFragment {

    private TextView contentView;

    private static SignDialog instance = null;

    private int contentResId;

    public static SignDialog getInstance() {
        if (instance == null) {
            instance = new SignDialog();
        }
        return instance;
    }

    public void setContentResId(int contentResId) {
        this.contentResId = contentResId;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_sign, null);
        contentView = (TextView) view.findViewById(R.id.tv_sign_content);
        // The id is read when the dialog is built, so setContentResId must be called before show
        // for the new text to appear.
        contentView.setText(contentResId);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.getWindow().setLayout(DensityUtil.dipToPx(getActivity(), 300), DensityUtil.dipToPx(getActivity(), 200));
        return alertDialog;
    }
}
