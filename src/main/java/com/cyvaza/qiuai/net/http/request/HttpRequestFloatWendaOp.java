/*
 * Request to the "floatWendaOp" endpoint that keeps the inherited HTTP method. The reply becomes
 * the JSONObject on status "1", statusDetail on another status, or null when parsing fails.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 请求底部浮层
 *
 */
public class HttpRequestFloatWendaOp extends BaseHttpRequest {

    /**
     * @param mContext
     * @param callback 底部浮层答题
     */
    public HttpRequestFloatWendaOp(Context mContext,
                                   OnHttpDataResponseListener callback) {
        super(mContext);
        this.callback = callback;

        REQUEST_URL = "floatWendaOp";
        REQUEST_DESC = "底部浮层答题";
    }

    @Override
    public Object parseResponseResult(String result) throws JSONException {
        Object obj = null;

        try {
            JSONObject jsonObject = JSON.parseObject(result);
            String status = jsonObject.getString("status");
            // The string comparison accepts only the exact value "1", so a reply whose status is
            // missing goes to the else branch.
            if ("1".equals(status)) {
                obj = jsonObject;
            } else {
                String statusDetail = jsonObject.getString("statusDetail");
                // If the server omits statusDetail, callers receive null even though parsing
                // succeeded.
                obj = statusDetail;
            }
        } catch (Exception e) {
            // Parse errors are printed and swallowed. The null result is the only sign of them.
            e.printStackTrace();
            obj = null;
        }
        return obj;
    }

}
