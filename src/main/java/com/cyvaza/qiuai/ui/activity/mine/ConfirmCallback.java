/*
 * Handles a confirm request in ModifyUserInfoActivity: a true result makes the activity refresh
 * its user info, while a false result, a failure, the start and the finish all do nothing.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import com.cyvaza.qiuai.net.BaseRequestCallback;

class ConfirmCallback extends BaseRequestCallback {
    final ModifyUserInfoActivity activity;

    ConfirmCallback(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(int status, String statusDetail) {

    }

    @Override
    public void onSuccess(Object o) {
        boolean status = (boolean) o;
        if (status) {
            activity.refreshUserInfo();
        }
    }

    @Override
    public void onFinish() {

    }
}
