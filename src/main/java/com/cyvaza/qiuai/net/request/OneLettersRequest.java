/*
 * Issues a GET for the "getoneletters" action. The reply becomes the parsed JSONObject on success,
 * or the server's statusDetail text otherwise.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

/**
 * 信件详情
 */
public class OneLettersRequest extends BaseApiRequest {

    public OneLettersRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;

        action = "getoneletters";
        title = "和指定用户信件取得";
        method = "GET";
    }

    @Override
    public Object parseResponse(String response) {

        JSONObject ret = null;
        try {
            ret = com.alibaba.fastjson.JSON.parseObject(response);

            // For example, {"status":"2","statusDetail":"m"} returns the String "m". A body that
            // is not JSON ends in the catch and returns null.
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
