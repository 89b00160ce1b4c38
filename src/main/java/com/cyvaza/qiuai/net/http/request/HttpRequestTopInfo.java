/*
 * Loads the visitors shown at the top of the screen with a GET to topinfo. It returns the parsed
 * reply object on success or the server's error text.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.orhanobut.logger.Logger;

import org.json.JSONException;

/**
 * 头部来访者
 *
 */
public class HttpRequestTopInfo extends BaseHttpRequest {


    public HttpRequestTopInfo(Context context, OnHttpDataResponseListener responseListener) {
        super(context);
        this.callback = responseListener;
        REQUEST_URL = "topinfo";
        REQUEST_DESC = "头部来访者";
        REQUEST_METHOD = "GET";
    }

    /**
     * The raw body is logged first, inside the try. It returns the JSONObject on status "1",
     * statusDetail for any other status, or null when parsing throws.
     */
    @Override
    public Object parseResponseResult(String result) throws JSONException {
        JSONObject jobj = null;
        try {
            Logger.i(result);
            jobj = JSON.parseObject(result);
            String status = jobj.getString("status");
            if(!"1".equals(status)){
                String statusDetail = jobj.getString("statusDetail");
                return statusDetail;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing jobj makes every caught failure yield null, even if parsing had already
            // produced an object.
            jobj = null;
        }
        return jobj;
    }


}
