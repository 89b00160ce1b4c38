/*
 * Issues a GET for the "GetGiftUser" action and logs the raw reply. It returns the parsed
 * JSONObject on status "1", or the statusDetail text otherwise.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.orhanobut.logger.Logger;

public class GiftUsersRequest extends BaseApiRequest {

    public GiftUsersRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;

        action = "GetGiftUser";
        method = "GET";
        title = "获取送礼物用户";
    }

    @Override
    public Object parseResponse(String response) {
        Logger.i(response, new Object[0]);

        JSONObject ret = null;
        try {
            // A body such as {"status":"1","data":[]} returns the object itself. Malformed text
            // throws here and falls through to the catch, ending in null.
            ret = com.alibaba.fastjson.JSON.parseObject(response);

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
