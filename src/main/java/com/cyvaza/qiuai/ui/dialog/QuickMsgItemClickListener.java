/*
 * Adapts the adapter's item-click interface to QuickMsgDialog, passing the view and position
 * unchanged to its protected onItemClick.
 */
package com.cyvaza.qiuai.ui.dialog;

import android.view.View;

import com.cyvaza.qiuai.ui.adapter.OnQuickItemClickListener;

class QuickMsgItemClickListener implements OnQuickItemClickListener {
    final QuickMsgDialog dialog;

    QuickMsgItemClickListener(QuickMsgDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        dialog.onItemClick(itemView, position);
    }
}
