/*
 * Issues a GET for the "userinfo" action. Status "1" returns the whole parsed JSONObject, and any
 * other status returns its statusDetail text.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

public class UserInfoRequest extends BaseApiRequest {

    public UserInfoRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;

        action = "userinfo";
        method = "GET";
        title = "用户详情";
    }

    @Override
    public Object parseResponse(String response) {

        JSONObject ret = null;
        try {
            ret = com.alibaba.fastjson.JSON.parseObject(response);

            if ("1".equals(ret.getString("status"))) {
                return ret;
            } else {
                return ret.getString("statusDetail");
            }

        } catch (Exception e) {
            // Malformed JSON is printed and swallowed, leaving null as the result, so callers
            // should treat null as an unreadable reply.
            e.printStackTrace();
        }
        return null;
    }
}
