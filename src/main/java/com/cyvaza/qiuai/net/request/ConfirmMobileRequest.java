/*
 * Declares the confirmMobile API call; like the other plain-text requests it returns the response
 * body unchanged from parseResponse, leaving its interpretation to the supplied callback.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.cyvaza.qiuai.net.BaseRequestCallback;

/**
 * 短信验证码确认接口
 */
public class ConfirmMobileRequest extends BaseApiRequest {

    public ConfirmMobileRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "confirmMobile";
        this.title = "短信验证码确认接口";
    }

    @Override
    public Object parseResponse(String res) {
        return res;
    }
}
