/*
 * Delete-confirmation dialog built by a MailLongClickListener. Confirming reads the mail at that
 * listener's stored position in the adapter list, asks the adapter to delete it, then closes the
 * dialog. Cancelling only closes it.
 */
package com.cyvaza.qiuai.ui.adapter;

import com.cyvaza.qiuai.data.bean.MailData;
import com.cyvaza.qiuai.ui.dialog.DeleteMailDialog;

public class MailConfirmDialog extends DeleteMailDialog {
    final MailLongClickListener owner;

    MailConfirmDialog(MailLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        dismiss();
    }

    @Override
    public void onConfirm() {
        MailData data = (MailData) owner.adapter.items.get(owner.position);
        owner.adapter.requestMailDelete(this, data);
        dismiss();
    }
}
