/*
 * Sends the "payGift" action and logs the raw reply. It yields a JSONObject on status "1", the
 * statusDetail string otherwise, or null when parsing fails.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.orhanobut.logger.Logger;

public class PayGiftRequest extends BaseApiRequest {

    public PayGiftRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;

        action = "payGift";
        title = "购买礼物";
    }

    @Override
    public Object parseResponse(String response) {
        // Logging happens first, so the raw server text is visible even when parsing fails below.
        Logger.i(response, new Object[0]);

        JSONObject ret = null;
        try {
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
