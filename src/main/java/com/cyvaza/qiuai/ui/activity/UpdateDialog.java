/*
 * Update prompt for the main screen: confirming opens the download URL with a view intent, and
 * cancelling either exits the app or just closes the dialog, depending on the stored flag.
 */
package com.cyvaza.qiuai.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.cyvaza.qiuai.ui.dialog.UpdateDialogFragment;

public class UpdateDialog extends UpdateDialogFragment{

    final MainActivity activity;
    final boolean autoUpdate;
    final String downloadUrl;

    UpdateDialog(MainActivity activity, boolean autoUpdate, String newVersion, boolean oldFlag, String downloadUrl) {
        super(autoUpdate,newVersion);
        this.activity = activity;
        this.autoUpdate = oldFlag;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onCancel() {
        // The flag comes from the constructor's oldFlag argument; when it is true, declining the
        // update closes the app.
        if (autoUpdate) {
            activity.exitApp();
        } else {
            dismiss();
        }
    }

    @Override
    public void onConfirm() {
        final Uri uri = Uri.parse(downloadUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }
}
