/*
 * Handles the MyInfoRequest that MineFragment sends after an avatar change, and drives the owner's
 * progressDialog during the request. On success the result is unboxed as a boolean, and
 * bindUserInfo runs only when it is true.
 */
package com.cyvaza.qiuai.ui.fragment;

import com.cyvaza.qiuai.net.BaseRequestCallback;

class ProgressRequestCallback extends BaseRequestCallback {
    final MineFragment owner;

    ProgressRequestCallback(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int code, String name) {

    }

    @Override
    public void onSuccess(Object obj) {
        // The cast throws if obj is null or not a Boolean.
        boolean visit = (boolean) obj;
        if (visit)
            owner.bindUserInfo();
    }

    @Override
    public void onFinish() {
        owner.progressDialog.show(owner.getFragmentManager(), "");
    }
}
