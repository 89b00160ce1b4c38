/*
 * Sets up the "UserPhoto" action and returns the raw response body unchanged for the callback to
 * parse.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.cyvaza.qiuai.net.BaseRequestCallback;

public class UserPhotoRequest extends BaseApiRequest {

    public UserPhotoRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;

        action = "UserPhoto";
        title = "获取照片";
    }

    @Override
    public Object parseResponse(String response) {

        return response;
    }

}
