/*
 * Request callback for the main activity whose success and failure handlers ignore what they
 * receive.
 */
package com.cyvaza.qiuai.ui.activity;

import com.cyvaza.qiuai.net.BaseRequestCallback;

class MainCallback extends BaseRequestCallback {

    final MainActivity activity;

    MainCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object responseInfo) {
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {

    }
}
