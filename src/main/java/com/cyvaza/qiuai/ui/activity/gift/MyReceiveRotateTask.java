/*
 * Background loop that posts an empty-string event under the callback's pageKey to the default
 * EventBus every 2000 ms, for as long as the callback's activity keeps alive true.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.os.SystemClock;

import org.simple.eventbus.EventBus;

class MyReceiveRotateTask implements Runnable {

    final MyReceiveAdCallback callback;

    MyReceiveRotateTask(MyReceiveAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        while (callback.activity.alive) {
            EventBus.getDefault().post("", callback.pageKey);
            SystemClock.sleep(2000);
        }
    }

}
