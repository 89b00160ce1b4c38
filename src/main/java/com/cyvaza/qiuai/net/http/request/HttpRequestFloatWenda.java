/*
 * Request to the "floatWenda" endpoint, using the inherited HTTP method. Its parser returns the
 * JSONObject when status is "1", the statusDetail string for other statuses, and null when parsing
 * throws.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 底部浮层
 *
 */
public class HttpRequestFloatWenda extends BaseHttpRequest {

    /**
     * @param mContext
     * @param callback
     *            底部浮层
     */
    public HttpRequestFloatWenda(Context mContext,
                                 OnHttpDataResponseListener callback) {
        super(mContext);
        this.callback = callback;

        REQUEST_URL = "floatWenda";
        REQUEST_DESC = "底部浮层";

    }

    @Override
    public Object parseResponseResult(String result) throws JSONException {
        Object obj = null;

        try {
            JSONObject jsonObject = JSON.parseObject(result);
            String status = jsonObject.getString("status");
            // A missing status reads as null and is routed to the else branch rather than
            // throwing.
            if ("1".equals(status)) {
                obj = jsonObject;
            } else {
                // statusDetail may itself be absent, in which case null is returned here too.
                String statusDetail = jsonObject.getString("statusDetail");
                obj = statusDetail;
            }
        } catch (Exception e) {
            // Any exception is printed and turned into a null result, so errors never reach the
            // caller as exceptions.
            e.printStackTrace();
            obj = null;
        }
        return obj;
    }

}
