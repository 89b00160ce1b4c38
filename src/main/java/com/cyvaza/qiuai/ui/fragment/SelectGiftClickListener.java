/*
 * Broadcasts a click as event 0 tagged "select_gift" on the default EventBus, for any subscriber
 * registered for that tag.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;

import org.simple.eventbus.EventBus;

/**
 * 选择信件按钮点击事件
 */
class SelectGiftClickListener implements View.OnClickListener {
    final MyGiftFragment fragment;

    SelectGiftClickListener(MyGiftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(0, "select_gift");
    }
}
