/*
 * On click, passes this mail's uid, false, and the row position fixed at construction to the
 * adapter's requestMark.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import com.cyvaza.qiuai.data.bean.MailData;

class MailItemTapListener implements View.OnClickListener {
    final MailAdapter adapter;
    final MailData data;
    final int position;

    MailItemTapListener(MailAdapter adapter, MailData data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.requestMark(data.getUid(), false, position);
    }
}
