/*
 * Swallows the Back key for LoadingDialog by reporting it as handled; every other key returns
 * false and gets the dialog's normal handling.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class LoadingKeyListener implements DialogInterface.OnKeyListener {
    final LoadingDialog dialog;

    LoadingKeyListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
