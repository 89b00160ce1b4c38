/*
 * Configures the "operatePhoto" action and passes the response body through untouched, so the
 * callback receives the raw string to interpret itself.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.cyvaza.qiuai.net.BaseRequestCallback;

public class OperatePhotoRequest extends BaseApiRequest {

    public OperatePhotoRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;

        action = "operatePhoto";
        title = "对照片的操作（删除 or 设置头像）";

    }

    @Override
    public Object parseResponse(String response) {

        return response;
    }

}
