/*
 * Background loop that posts an empty-string event under the callback's pageKey every 2000 ms
 * while MySendActivity's active flag stays true. Each post makes the activity's setNextItem move
 * the ad pager on by one.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.os.SystemClock;

import org.simple.eventbus.EventBus;

class MySendRotateTask implements Runnable {

    final MySendAdCallback callback;

    MySendRotateTask(MySendAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        while (callback.activity.active) {
            EventBus.getDefault().post("", callback.pageKey);
            SystemClock.sleep(2000);
        }
    }

}
