/*
 * Closes the say-hello dialog about one second after it appears. doInBackground sleeps on a worker
 * thread, then onPostExecute runs on the UI thread and dismisses HomeFragment's loadingDialog.
 * Both overrides only forward to runInBackground and dismissLoading.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v4.app.Fragment;

class DismissDialogTask extends AsyncTask<Void, Void, Void> {
    final HomeDialogCallback callback;

    DismissDialogTask(HomeDialogCallback callback) {
        this.callback = callback;
    }

    //后台运行的线程
    protected Void runInBackground(Void... params) {
        SystemClock.sleep(1000);
        return null;
    }

    //在执行完后台线程之后在UI线程中运行。
    protected void dismissLoading(Void result) {
        // getActivity() is null once the fragment is detached, so nothing is done then.
        if (callback.homeFragment.getActivity() == null) {
            return;
        }
        Fragment dialogFragment = callback.homeFragment.getActivity().getSupportFragmentManager().findFragmentByTag(HomeFragment.dialogTag);
        // Dismisses only when the dialog found under dialogTag is attached to the activity that
        // onActivityCreated recorded as hostActivity. A dialog under any other activity is left
        // open.
        if (dialogFragment != null && dialogFragment.getActivity() == callback.homeFragment.hostActivity) {
            callback.homeFragment.loadingDialog.dismiss();
        }
    }

    @Override
    protected Void doInBackground(Void[] voids) {
        return runInBackground(voids);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        dismissLoading(aVoid);
    }
}
