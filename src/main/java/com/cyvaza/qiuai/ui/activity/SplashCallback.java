/*
 * Turns the splash screen's login reply into a navigation message: status 1 leads to the main
 * screen, while status 2 or a failed request leads to registration.
 */
package com.cyvaza.qiuai.ui.activity;

import com.cyvaza.qiuai.net.BaseRequestCallback;

class SplashCallback extends BaseRequestCallback {

    final SplashActivity activity;

    SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        // The arrival time is stored before sending because sendNavigateMessage computes the
        // remaining delay from it.
        activity.responseTime = System.currentTimeMillis();
        activity.sendNavigateMessage(0);
    }

    @Override
    public void onSuccess(Object responseInfo) {
        activity.responseTime = System.currentTimeMillis();
        int status = (int) responseInfo;
        switch (status) {
            case 1:
                activity.sendNavigateMessage(1);
                break;
            case 2:
                activity.sendNavigateMessage(0);
                break;
        }
    }
}
