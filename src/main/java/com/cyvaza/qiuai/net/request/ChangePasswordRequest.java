/*
 * Declares the changepassword API call with the caller's callback; parseResponse passes the raw
 * response body through unchanged, leaving all interpretation to the callback.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.cyvaza.qiuai.net.BaseRequestCallback;

public class ChangePasswordRequest extends BaseApiRequest {

    public ChangePasswordRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "changepassword";
        this.title = "修改密码";
    }

    @Override
    public Object parseResponse(String res) {
        return res;
    }

}
