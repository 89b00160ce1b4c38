/*
 * Callback installed by RefreshTokenRequest; it ignores success, and its empty onFailure also
 * stops failures from reaching onError.
 */
package com.cyvaza.qiuai.net.request;

import com.cyvaza.qiuai.net.BaseRequestCallback;

class RefreshTokenCallback extends BaseRequestCallback{

    final RefreshTokenRequest outer;

    RefreshTokenCallback(RefreshTokenRequest outer) {
        super();
        this.outer = outer;
    }

    @Override
    public void onSuccess(Object res) {
    }

    @Override
    public void onFailure(int errorNo, String errorMsg) {
    }
}
