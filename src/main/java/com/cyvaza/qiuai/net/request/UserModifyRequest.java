/*
 * Configures the "Usermodify" action with its callback and returns the server's response body as a
 * raw string, leaving interpretation to the caller.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.cyvaza.qiuai.net.BaseRequestCallback;

public class UserModifyRequest extends BaseApiRequest {

    public UserModifyRequest(Context context, BaseRequestCallback callback) {
        super(context);
        action = "Usermodify";
        title = "修改用户信息";
        this.callback = callback;
    }

    @Override
    public Object parseResponse(String response) {
        return response;
    }
}
