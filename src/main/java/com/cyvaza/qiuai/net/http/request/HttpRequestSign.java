/*
 * Calls the qiandao check-in endpoint and passes the raw reply text straight through to the
 * listener.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 签到
 *
 */

public class HttpRequestSign extends BaseHttpRequest {

    public HttpRequestSign(Context context, OnHttpDataResponseListener responseListener) {
        super(context);
        this.callback = responseListener;
        REQUEST_URL = "qiandao";
        REQUEST_DESC = "签到";
    }

    /**
     * No status check happens here; the listener gets the body unchanged, whether it reports
     * success or an error.
     */
    @Override
    public Object parseResponseResult(String result) throws JSONException {
        return result;
    }

}
