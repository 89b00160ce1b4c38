/*
 * Closes the visitor greeting dialog one second after it appears. The background thread sleeps
 * 1000 ms, then onPostExecute runs on the main thread and dismisses the dialog.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.cyvaza.qiuai.ui.activity.BaseActivity;

class DelayDismissTask extends AsyncTask<Void, Void, Void> {

    final LatelyVisitorCallback callback;

    DelayDismissTask(LatelyVisitorCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return waitOneSecond(params);
    }

    protected Void waitOneSecond(Void... params) {
        SystemClock.sleep(1000);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        dismissLoadingDialog(aVoid);
    }

    protected void dismissLoadingDialog(Void aVoid) {
        // The dialog is dismissed only if a fragment with the dialog tag is still attached, so a
        // dialog already closed is left alone.
        if (((BaseActivity) callback.adapter.context).getSupportFragmentManager().findFragmentByTag(
                LatelyVisitorAdapter.DIALOG_TAG) != null) {
            callback.adapter.imageHelper.dismiss();
        }
    }
}
