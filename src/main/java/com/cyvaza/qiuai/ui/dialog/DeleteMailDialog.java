/*
 * Asks the user to confirm deleting mail, in a 300 by 200 window sized through DensityUtil.dipToPx
 * with a transparent background. Taps on the confirm and cancel views in fragment_delete_mail go
 * through onClick to the abstract onConfirm or onCancel. The dialog never dismisses itself, so
 * each subclass decides when to close it.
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
 * 删除邮件
 */
public abstract class DeleteMailDialog extends StatDialogFragment implements View.OnClickListener {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_delete_mail, null);
        View confirm = view.findViewById(R.id.tv_mail_confirm);
        confirm.setOnClickListener(this);
        View cancle = view.findViewById(R.id.tv_mail_cancle);
        cancle.setOnClickListener(this);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.getWindow().setLayout(DensityUtil.dipToPx(getActivity(), 300), DensityUtil.dipToPx(getActivity(), 200));
        return alertDialog;
    }

    @Override
    public void onClick(View view) {
        // Any other id does nothing; only the two buttons register this listener.
        switch (view.getId()) {
            case R.id.tv_mail_cancle:// 取消
                onCancel();
                break;
            case R.id.tv_mail_confirm:// 确定
                onConfirm();
                break;
        }
    }

    /** 点击确定按钮后的回调 */
    public abstract void onConfirm();

    /** 点击取消按钮后的回调 */
    public abstract void onCancel();

}
