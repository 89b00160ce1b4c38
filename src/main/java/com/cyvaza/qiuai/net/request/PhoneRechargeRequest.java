/*
 * Issues a GET for the "getPhoneRecharge" action. The reply becomes a JSONObject on success or the
 * statusDetail message on failure.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

public class PhoneRechargeRequest extends BaseApiRequest {

    public PhoneRechargeRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;

        action = "getPhoneRecharge";
        title = "领取话费";
        method = "GET";
    }

    @Override
    public Object parseResponse(String response) {

        JSONObject ret = null;
        try {
            ret = com.alibaba.fastjson.JSON.parseObject(response);

            // A missing status never equals "1", so it takes the failure branch, where a missing
            // statusDetail yields null.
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
