/*
 * Sets up the "getfinishusers" action and hands the response body back unchanged, leaving any JSON
 * parsing to the callback that receives it.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.cyvaza.qiuai.net.BaseRequestCallback;

public class FinishUsersRequest extends BaseApiRequest {

    public FinishUsersRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;

        action = "getfinishusers";
        title = "获取完善注册推荐用户";
    }

    @Override
    public Object parseResponse(String response) {

        return response;
    }

}
