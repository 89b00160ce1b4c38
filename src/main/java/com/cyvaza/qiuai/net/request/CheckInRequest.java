/*
 * Declares the qiandao API call; the callback receives the raw response text, since parseResponse
 * returns it as is without any checks.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.cyvaza.qiuai.net.BaseRequestCallback;

public class CheckInRequest extends BaseApiRequest {

    public CheckInRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "qiandao";
        this.title = "签到";
    }

    @Override
    public Object parseResponse(String res) {
        return res;
    }

}
