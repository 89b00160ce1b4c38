/*
 * Runs the one-second wait in doInBackground with SystemClock.sleep, off the UI thread.
 * onPostExecute then works on the UI thread through the owning callback's activity.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v4.app.Fragment;

// closes the dialog after one second if this activity still shows it
class DismissDialogTask extends AsyncTask<Void, Void, Void> {
    final DetailDialogCallback owner;

    DismissDialogTask(DetailDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    protected Void doInBackground(Void... params) {
        SystemClock.sleep(1000);
        return null;
    }

    @Override
    protected void onPostExecute(Void param) {
        // Looking the dialog up by tag and comparing its activity skips the dismissal when the
        // dialog is not attached or belongs to another activity instance.
        Fragment invokeDialog = owner.activity.getSupportFragmentManager().findFragmentByTag(ProfileActivity.dialogTag);
        if (invokeDialog != null && invokeDialog.getActivity() == owner.activity) {
            owner.activity.adapter.dismiss();
        }
    }
}
