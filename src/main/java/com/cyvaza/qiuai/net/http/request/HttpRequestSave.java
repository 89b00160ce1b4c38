/*
 * Adds a favourite through the favorite endpoint. It reports Boolean true on success, the
 * statusDetail string for any other status, or null if parsing fails.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 收藏
 *
 */

public class HttpRequestSave extends BaseHttpRequest {

    public HttpRequestSave(Context context, OnHttpDataResponseListener responseListener) {
        super(context);
        this.callback = responseListener;
        REQUEST_URL = "favorite";
        REQUEST_DESC = "添加收藏";
    }

    /**
     * Callers tell the outcomes apart by runtime type: Boolean means saved, String is the server's
     * message, and null means the body could not be read.
     */
    @Override
    public Object parseResponseResult(String result) throws JSONException {
        try {
            JSONObject jobj = JSON.parseObject(result);
            String status = jobj.getString("status");
            if("1".equals(status)){
                return true;
            }else{
                String statusDetail = jobj.getString("statusDetail");
                return statusDetail;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
