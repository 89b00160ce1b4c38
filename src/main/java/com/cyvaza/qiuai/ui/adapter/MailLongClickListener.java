/*
 * A long press on a mail row opens a MailConfirmDialog, handing it this listener and with it the
 * adapter and row position. Returning true consumes the press, so no ordinary click follows.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import com.cyvaza.qiuai.ui.activity.BaseActivity;

class MailLongClickListener implements View.OnLongClickListener {

    final MailAdapter adapter;

    final int position;

    MailLongClickListener(MailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        MailConfirmDialog dialog = new MailConfirmDialog(this);
        dialog.show(((BaseActivity) adapter.context).getSupportFragmentManager(), "");
        return true;
    }
}
