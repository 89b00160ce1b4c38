/*
 * Handles the login screen's request reply: status 1 opens the main screen and closes login,
 * status 2 reports wrong credentials, and a failed request shows a network error toast.
 */
package com.cyvaza.qiuai.ui.activity;

import android.widget.Toast;

import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.ActivityNavigator;

class LoginCallback extends BaseRequestCallback {

    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        Toast.makeText(activity.context, "登录失败，请检查您的网络", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object responseInfo) {
        activity.logger.log("Login onResponse");
        // The response must be a non-null Integer, or this cast throws.
        int status = (int) responseInfo;
        // Statuses other than 1 and 2 give no feedback.
        switch (status) {
            case 1:
                ActivityNavigator.navigate(activity, MainActivity.class);
                // Finishing keeps the login screen off the back stack once the main screen opens.
                activity.finish();
                break;
            case 2:
                Toast.makeText(activity.context, "用户名密码错误", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onFinish() {
        activity.loadingDialog.show(activity.getSupportFragmentManager(), "");
    }
}
