/*
 * Issues a GET for the "getletters" action. The reply becomes a JSONObject on success or the
 * server's statusDetail message on failure.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

/**
 * 信列表
 */
public class LettersHomeRequest extends BaseApiRequest {

    public LettersHomeRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;

        action = "getletters";
        title = "信箱首页";
        method = "GET";
    }

    @Override
    public Object parseResponse(String response) {

        JSONObject ret = null;
        try {
            ret = com.alibaba.fastjson.JSON.parseObject(response);

            // Any status other than the text "1", including a missing one, takes the failure
            // branch.
            if ("1".equals(ret.getString("status"))) {
                return ret;
            } else {
                return ret.getString("statusDetail");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
