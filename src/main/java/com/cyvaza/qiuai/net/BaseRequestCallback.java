package com.cyvaza.qiuai.net;

import com.zenderex.base.listener.ResponseListener;

/**
 * Supplies empty onStart and onFinish. Subclasses then only need to implement the remaining
 * ResponseListener callbacks.
 */
public abstract class BaseRequestCallback implements ResponseListener {

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    /**
     * Failures go to onError, which callbacks override when they handle them.
     */
    @Override
    public void onFailure(int statusCode, String response) {
        onError(statusCode, response);
    }

    public void onError(int statusCode, String response) {
    }
}
