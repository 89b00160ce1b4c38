/*
 * Asks the showOnline endpoint with a GET and hands back either the parsed reply object or the
 * server's error text.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.orhanobut.logger.Logger;

import org.json.JSONException;

/**
 * 是否在线
 *
 */
public class HttpRequestShowOnline extends BaseHttpRequest {


    public HttpRequestShowOnline(Context context, OnHttpDataResponseListener responseListener) {
        super(context);
        this.callback = responseListener;
        REQUEST_URL = "showOnline";
        REQUEST_METHOD = "GET";
        REQUEST_DESC = "是否在线";
    }

    /**
     * Logs the raw body before parsing, so even an unparseable reply is recorded. Returns the
     * JSONObject on status "1", statusDetail for any other status, or null after an exception.
     */
    @Override
    public Object parseResponseResult(String result) throws JSONException {
        Logger.i(result);
        JSONObject jobj = null;
        try {
            jobj = JSON.parseObject(result);
            String status = jobj.getString("status");
            if(!"1".equals(status)){
                String statusDetail = jobj.getString("statusDetail");
                return statusDetail;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // jobj is cleared so that an object parsed before a later failure is never returned.
            jobj = null;
        }
        return jobj;
    }


}
