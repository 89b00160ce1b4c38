/*
 * Returns the owner's forceUpdate when the back key is released, so a forced update consumes that
 * release and the dialog stays open. The flag is read on each event, and other keys and actions
 * return false so they go on as usual.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

class UpdateDialogKeyListener implements DialogInterface.OnKeyListener{

    final UpdateDialogFragment owner;

    UpdateDialogKeyListener(final UpdateDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_UP) {
            return owner.forceUpdate;
        }
        return false;
    }
}
