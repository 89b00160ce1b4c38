/*
 * Waits 100 ms on a background thread, then on the main thread clicks the service tab and loads
 * the tch_serve page with pageJump=gmjl into the service page's WebView.
 */
package com.cyvaza.qiuai.ui.activity;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.cyvaza.qiuai.AppConfig;
import com.cyvaza.qiuai.ui.fragment.ServiceFragment;

class ServiceTabTask extends AsyncTask<Void, Void, Void> {

    final MainActivity activity;

    ServiceTabTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        SystemClock.sleep(100);
        return null;
    }

    @Override
    protected void onPostExecute(Void success) {
        // This runs on the main thread, so touching views is allowed here, and pager item 3 must
        // be a ServiceFragment for the cast below.
        activity.llService.performClick();
        ((ServiceFragment) activity.pagerAdapter.getItem(3)).getWebView().loadUrl(AppConfig.getBaseUrl() + "tch_serve?pageJump=gmjl");
    }
}
