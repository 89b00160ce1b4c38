/*
 * Handles a ProfileActivity request's response by its type. A String is opened as a link or shown
 * as a toast. Any other non-null object shows the reused SayHelloDialog and starts
 * DismissDialogTask to close it. Null shows the parse-error toast.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.widget.Toast;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.dialog.SayHelloDialog;
import com.cyvaza.qiuai.util.ActivityNavigator;

class DetailDialogCallback extends BaseRequestCallback {
    final ProfileActivity activity;

    DetailDialogCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int errNo, String msg) {

    }

    @Override
    public void onSuccess(Object response) {
        if (response != null) {
            if (response instanceof String) {
                String str = (String) response;
                if (str.startsWith("http://")) {
                    WebViewActivity.url = str;
                    ActivityNavigator.start(activity, WebViewActivity.class);
                } else {
                    // numeric codes from 1 to 10 are not shown to the user
                    try {
                        // "5" returns silently and "42" falls through to the toast. Non-numeric
                        // text throws here, has its stack trace printed, and is toasted as well.
                        int serial = Integer.parseInt((String) response);
                        if (serial >= 1 && serial <= 10) {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(activity, (String) response, Toast.LENGTH_SHORT).show();
                }
            } else {
                // The dialog is created once and kept on the activity. Its tag lets
                // DismissDialogTask find it later.
                if (activity.adapter == null) {
                    activity.adapter = new SayHelloDialog();
                }
                activity.adapter.show(activity.getSupportFragmentManager(), ProfileActivity.dialogTag);
                new DismissDialogTask(this).execute();
            }
        } else {
            Toast.makeText(activity, R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        activity.progressDialog.show(activity.getSupportFragmentManager(), "");
    }
}
