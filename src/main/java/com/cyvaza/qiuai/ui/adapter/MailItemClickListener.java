/*
 * Click handler that calls the adapter's requestMark with the bound mail's uid, false, and the row
 * position captured when the listener was created.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import com.cyvaza.qiuai.data.bean.MailData;

class MailItemClickListener implements View.OnClickListener {
    final MailAdapter adapter;
    final MailData data;
    final int position;

    MailItemClickListener(MailAdapter adapter, MailData data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.requestMark(data.getUid(), false, position);
    }
}
