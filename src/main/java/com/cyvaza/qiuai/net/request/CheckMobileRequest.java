/*
 * Declares the checkMobile API call with the caller's callback; the response string is returned
 * unparsed, so any status checking is left to the callback.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.cyvaza.qiuai.net.BaseRequestCallback;

/**
 * 手机验证接口
 */
public class CheckMobileRequest extends BaseApiRequest {

    public CheckMobileRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "checkMobile";
        this.title = "手机验证接口";
    }

    @Override
    public Object parseResponse(String res) {
        return res;
    }

}
