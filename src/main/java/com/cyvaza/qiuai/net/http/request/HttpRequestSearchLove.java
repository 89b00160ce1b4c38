/*
 * Runs the conditional search with a GET to searchLove. It hands back the parsed reply object on
 * success or the server's error text otherwise.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 搜爱条件搜索接口
 *
 */

public class HttpRequestSearchLove extends BaseHttpRequest {

    public HttpRequestSearchLove(Context context, OnHttpDataResponseListener responseListener) {
        super(context);
        this.callback = responseListener;
        REQUEST_URL = "searchLove";
        REQUEST_METHOD = "GET";
        REQUEST_DESC = "搜爱条件搜索接口";
    }

    /**
     * On status "1" it returns the whole JSONObject and leaves field extraction to the listener.
     * Otherwise it returns statusDetail, or null after an exception.
     */
    @Override
    public Object parseResponseResult(String result) throws JSONException {
        JSONObject jobj = null;
        try {
            jobj = JSON.parseObject(result);
            String status = jobj.getString("status");
            if(!"1".equals(status)){
                String  statusDetail=  jobj.getString("statusDetail");
                return statusDetail;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Resetting jobj here matters: parsing may have succeeded before a later step threw,
            // and the partial object must not be returned.
            jobj = null;
        }
        return jobj;
    }



}
