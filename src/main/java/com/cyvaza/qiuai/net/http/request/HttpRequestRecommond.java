/*
 * Loads users in bulk with a GET to getUsers. On success it unwraps the reply's data object and
 * turns its result array into a List<HomeData>. Otherwise it passes the server's statusDetail text
 * back.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import java.util.List;

import org.json.JSONException;

/**
 * 批量获取用户
 *
 */

public class HttpRequestRecommond extends BaseHttpRequest {

    public HttpRequestRecommond(Context context, OnHttpDataResponseListener responseListener) {
        super(context);
        this.callback = responseListener;
        REQUEST_URL = "getUsers";
        REQUEST_METHOD = "GET";
        REQUEST_DESC = "批量获取用户";
    }

    /**
     * Returns a List<HomeData>, a String error, or null when any step throws, because list is
     * still unset at that point.
     */
    @Override
    public Object parseResponseResult(String result) throws JSONException {
        List<HomeData> list = null;
        try {
            JSONObject jobj = JSON.parseObject(result);
            String status = jobj.getString("status");

            if("1".equals(status)){
                // The user array sits two levels deep: data holds an object, and that object's
                // result field holds the array.
                String data = jobj.getString("data");
                JSONObject jobj2 = JSON.parseObject(data);
                String ms = jobj2.getString("result");
                list = JSON.parseArray(ms, HomeData.class);
            }else{
                String statusDetail = jobj.getString("statusDetail");
                return statusDetail;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

}
