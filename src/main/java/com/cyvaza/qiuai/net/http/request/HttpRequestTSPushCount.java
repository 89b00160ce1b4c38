/*
 * Reports a push-notification click to tsCount without a token; the reply content is not used.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

/**
 * 推送点击
 *
 */

public class HttpRequestTSPushCount extends BaseHttpRequest {


    public HttpRequestTSPushCount(Context context, OnHttpDataResponseListener responseListener) {
        super(context);
        this.callback = responseListener;
        REQUEST_URL = "tsCount";
        REQUEST_DESC = "统计推送点击数";
        isNeedToken = false;
    }

    /**
     * Returns null, so the listener never receives data from the body.
     */
    @Override
    public Object parseResponseResult(String result) {
        return null;
    }



}
