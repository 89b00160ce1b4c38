/*
 * Sets up the "giftpack" action. A reply whose status equals "1" comes back as the whole
 * JSONObject, and any other status comes back as its statusDetail string.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

public class GiftPackRequest extends BaseApiRequest {

    public GiftPackRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;

        action = "giftpack";
        title = "c超值礼包";
    }

    @Override
    public Object parseResponse(String response) {

        JSONObject ret = null;
        try {
            ret = com.alibaba.fastjson.JSON.parseObject(response);

            if ("1".equals(ret.getString("status"))) {

                return ret;
            } else {
                // If statusDetail is absent this returns null, the same value as a parse failure,
                // so callers cannot tell the two apart.
                return ret.getString("statusDetail");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
