/*
 * Background loop that posts an empty-string event tagged gift_next to the default EventBus every
 * 2000 ms while the callback's activity keeps alive true, so subscribers to that tag get a steady
 * tick.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.os.SystemClock;

import org.simple.eventbus.EventBus;

class GiftMallRotateTask implements Runnable {

    final GiftMallAdCallback callback;

    GiftMallRotateTask(GiftMallAdCallback callback) {
        this.callback = callback;
    }


    @Override
    public void run() {
        while (callback.activity.alive) {

            EventBus.getDefault().post("", "gift_next");
            // alive is checked only after each sleep, so the thread can run up to 2 seconds after
            // the flag drops before it exits.
            SystemClock.sleep(2000);
        }
    }

}
