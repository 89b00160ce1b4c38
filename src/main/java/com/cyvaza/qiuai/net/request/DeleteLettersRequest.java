/*
 * Configures a GET call for the "delOneLetters" action. It turns the JSON reply into true on
 * success, or into the server's message otherwise.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

/**
 * 信件删除
 */
public class DeleteLettersRequest extends BaseApiRequest {

    public DeleteLettersRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;

        action = "delOneLetters";
        title = "删除信件";
        method = "GET";
    }

    @Override
    public Object parseResponse(String response) {

        JSONObject ret = null;
        try {
            ret = com.alibaba.fastjson.JSON.parseObject(response);

            // Status is compared as text to "1". For example, {"status":"1"} yields Boolean true,
            // and {"status":"0","statusDetail":"x"} yields "x".
            if ("1".equals(ret.getString("status"))) {
                return true;
            } else {
                return ret.getString("statusDetail");
            }

        } catch (Exception e) {
            // Malformed JSON lands here, and the method then returns null.
            e.printStackTrace();
        }
        return null;
    }
}
