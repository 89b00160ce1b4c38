/*
 * Asks unReadLettersCount for the unread letter total and passes on the parsed reply object, or
 * the server's error text.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 未读信件总数
 *
 */
public class HttpRequestUnReadCount extends BaseHttpRequest {

    public HttpRequestUnReadCount(Context context, OnHttpDataResponseListener responseListener) {
        super(context);
        this.callback = responseListener;
        REQUEST_URL = "unReadLettersCount";
        REQUEST_DESC = "未读信件总数";
    }

    /**
     * On status "1" the count stays inside the returned JSONObject for the listener to read. Any
     * other status returns statusDetail, and an exception returns null.
     */
    @Override
    public Object parseResponseResult(String result) throws JSONException {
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
            jobj = null;
        }
        return jobj;
    }

}
