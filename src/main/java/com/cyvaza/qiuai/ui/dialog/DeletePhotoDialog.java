/*
 * Asks the user to confirm deleting a photo, reusing the mail dialog's button ids inside
 * fragment_delete_photo. Unlike DeleteMailDialog it closes itself: cancel only dismisses, and
 * confirm runs the subclass's onConfirm and then dismisses.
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
 * 删除照片
 */
public abstract class DeletePhotoDialog extends StatDialogFragment implements View.OnClickListener {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_delete_photo, null);
        View confirm = view.findViewById(R.id.tv_mail_confirm);
        confirm.setOnClickListener(this);
        View cancel = view.findViewById(R.id.tv_mail_cancle);
        cancel.setOnClickListener(this);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // Transparent window background, so only the layout's own shape is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        alertDialog.getWindow().setLayout(DensityUtil.dipToPx(getActivity(), 300), DensityUtil.dipToPx(getActivity(), 200));
        return alertDialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mail_cancle:// 取消
                dismiss();
                break;
            case R.id.tv_mail_confirm:// 确定
                // onConfirm runs before dismiss, so the subclass's work starts while the dialog is
                // still showing.
                onConfirm();
                dismiss();
                break;
        }
    }

    /**
     * Carries out the deletion; there is no hook for cancel.
     */
    public abstract void onConfirm();

}
