/*
 * Click handler that posts an empty-string event on the default EventBus with the tag
 * MySendGiftAdapter.finish, for any subscriber registered to that tag.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import org.simple.eventbus.EventBus;

class FinishClickListener implements View.OnClickListener {
    final MySendGiftAdapter adapter;

    FinishClickListener(MySendGiftAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post("", "MySendGiftAdapter.finish");
    }
}
