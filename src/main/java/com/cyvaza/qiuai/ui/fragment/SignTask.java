package com.cyvaza.qiuai.ui.fragment;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.cyvaza.qiuai.ui.dialog.SignDialog;

/**
 * 签到提示自动关闭: closes the sign dialog that MineFragment has just shown.
 */
class SignTask extends AsyncTask<Void, Void, Void> {
    final MineFragment fragment;

    SignTask(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(Void[] voids) {
        // This delay sets how long the sign dialog stays on screen.
        SystemClock.sleep(1000);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // The user may have closed it already; only a dialog still shown is dismissed.
        if (SignDialog.getInstance().isAdded()) {
            SignDialog.getInstance().dismiss();
        }
    }
}
