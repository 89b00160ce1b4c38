/*
 * Sends a greeting through sayHello. A successful reply may carry a URL to follow, and the parser
 * returns that URL, Boolean true, the error text, or null.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 打招呼
 *
 */
public class HttpRequestSayHello extends BaseHttpRequest {


    public HttpRequestSayHello(Context context, OnHttpDataResponseListener responseListener) {
        super(context);
        this.callback = responseListener;
        REQUEST_URL = "sayHello";
        REQUEST_DESC = "打招呼";
    }

    /**
     * On status "1", payUrl wins over toUrl. With both set, payUrl is returned; with only toUrl
     * set, toUrl is returned; with neither, true is returned. Empty strings count as unset.
     */
    @Override
    public Object parseResponseResult(String result) throws JSONException {
        try {
            JSONObject jobj = JSON.parseObject(result);
            String status = jobj.getString("status");
            if ("1".equals(status)) {
                String payUrl = jobj.getString("payUrl");
                String toUrl = jobj.getString("toUrl");
                if (!TextUtils.isEmpty(payUrl)) {
                    return payUrl;
                }else if(!TextUtils.isEmpty(toUrl)){
                    return toUrl;
                }else {
                    return true;
                }
            } else {
                // Any status other than "1", including a missing one, returns the statusDetail
                // text.
                String hello = jobj.getString("statusDetail");
                return hello;
            }

        } catch (Exception e) {
            // A parse failure is printed and falls through to the final null.
            e.printStackTrace();
        }
        return null;
    }

}
