/*
 * Waits one second on a background thread, then, on the main thread, dismisses the image helper of
 * the callback's HomeAdapter.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.os.AsyncTask;
import android.os.SystemClock;

//异步延迟操作
class DelayTask extends AsyncTask<Void, Void, Void> {

    final HomeFollowCallback owner;

    DelayTask(HomeFollowCallback owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Sleeping here keeps the UI thread free while the helper stays shown.
        SystemClock.sleep(1000);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        owner.adapter.imageHelper.dismiss();
    }
}
