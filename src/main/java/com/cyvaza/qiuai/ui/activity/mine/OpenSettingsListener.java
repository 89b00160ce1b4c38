/*
 * Dialog button handler on the album screen that opens the system application settings screen
 * through the APPLICATION_SETTINGS intent action, whichever button was pressed.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;

class OpenSettingsListener implements DialogInterface.OnClickListener {
    final PersonalAlbumActivity activity;

    OpenSettingsListener(PersonalAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
        this.activity.startActivity(intent);
    }
}
