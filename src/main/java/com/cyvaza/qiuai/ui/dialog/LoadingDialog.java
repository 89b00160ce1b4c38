/*
 * Shows a modal loading indicator in a plain Dialog styled by R.style.loadingdialog. Outside taps
 * are disabled and LoadingKeyListener swallows Back, so the indicator closes only when code
 * dismisses it.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.cyvaza.qiuai.R;

public class LoadingDialog extends StatDialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_loading_dialog, null);
        Dialog dialog = new Dialog(getActivity(), R.style.loadingdialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new LoadingKeyListener(this));
        return dialog;
    }
}
