/*
 * Dialog button handler that, for any button pressed, opens the system application-settings screen
 * from the photo-upload registration activity.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenSettingsListener implements DialogInterface.OnClickListener {

    final RegisterUploadPhotoActivity activity;

    OpenSettingsListener(RegisterUploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This action opens the general applications settings screen, not a page for one app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
        activity.startActivity(intent);
    }
}
