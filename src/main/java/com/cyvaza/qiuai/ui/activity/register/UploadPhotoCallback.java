/*
 * Drives the upload activity's loading dialog and prompt views from the photo transfer's events.
 * onStart shows the dialog, and success or failure dismisses it, so those two expect onStart to
 * have run first. Progress reports are ignored.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.view.View;
import android.widget.Toast;

import com.zenderex.base.listener.TransferListener;

class UploadPhotoCallback implements TransferListener {

    final RegisterUploadPhotoActivity activity;

    UploadPhotoCallback(RegisterUploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The dialog is shown with an empty tag.
        activity.loadingDialog.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public void onProgress(long current, long max) {
    }

    @Override
    public void onSuccess(String url) {
        activity.loadingDialog.dismiss();
        activity.rlPrompt.setVisibility(View.VISIBLE);
        activity.llPrompt.setVisibility(View.VISIBLE);
        // On success the upload button gets an acknowledgement label, the ignore button is hidden,
        // and the activity's ignoreDone flag is set to true.
        activity.btnUploadAvatar.setText("知道了");
        activity.btnIgnore.setVisibility(View.GONE);
        activity.ignoreDone = true;
    }

    @Override
    public void onFailure(String msg) {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
