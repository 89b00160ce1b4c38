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
}
