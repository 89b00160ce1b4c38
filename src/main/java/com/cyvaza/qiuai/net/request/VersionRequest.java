/*
 * Declares the Version API call, sent with GET; parseResponse returns the body unchanged, so the
 * callback interprets the reply itself.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.cyvaza.qiuai.net.BaseRequestCallback;

/**
 * 检测版本更新请求
 */
public class VersionRequest extends BaseApiRequest {

    public VersionRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "Version";
        this.method = "GET";
        this.title = "检测版本更新";
    }

    @Override
    public Object parseResponse(String res) {
        return res;
    }
}
