/*
 * Closes AuthenticationPhoneActivity and returns result code 3100 to the caller once the request
 * reports true; a false result or a failure leaves the screen open.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import com.cyvaza.qiuai.net.BaseRequestCallback;

class AuthSuccessCallback extends BaseRequestCallback {
    final AuthenticationPhoneActivity activity;

    AuthSuccessCallback(AuthenticationPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int status, String statusDetail) {

    }

    @Override
    public void onSuccess(Object o) {
        boolean status = (boolean) o;
        if (status) {
            activity.setResult(3100);
            activity.finish();
        }
    }
}
