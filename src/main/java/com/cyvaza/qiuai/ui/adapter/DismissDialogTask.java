/*
 * Runnable that closes a send-gift dialog and then broadcasts a close event.
 */
package com.cyvaza.qiuai.ui.adapter;

import org.simple.eventbus.EventBus;

import com.cyvaza.qiuai.ui.dialog.SendDialogFragment;

class DismissDialogTask implements Runnable {

    final SendGiftCallback callback;
    final SendDialogFragment dialog;

    DismissDialogTask(SendGiftCallback callback, SendDialogFragment dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        // Posts an empty string on the default EventBus under the tag "SendGiftActivity.close" for
        // any subscriber to that tag.
        EventBus.getDefault().post("", "SendGiftActivity.close");
    }
}
