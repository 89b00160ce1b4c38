/*
 * Fetches recommended random users with a GET to the recomm endpoint and maps the reply's
 * recommList field onto HomeData beans for the listener.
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
 * 推荐随机用户
 *
 */

public class HttpRequestRecommon extends BaseHttpRequest {

    public HttpRequestRecommon(Context context, OnHttpDataResponseListener responseListener) {
        super(context);
        this.callback = responseListener;
        REQUEST_URL = "recomm";
        REQUEST_METHOD = "GET";
        REQUEST_DESC = "推荐随机用户";
    }

    /**
     * The result is a List<HomeData> on status "1", the statusDetail text otherwise, or null if
     * any step throws. Listeners must check the runtime type. For example,
     * {"status":"0","statusDetail":"x"} yields "x".
     */
    @Override
    public Object parseResponseResult(String result) throws JSONException {
        List<HomeData> list = null;
        try {
            JSONObject jobj = JSON.parseObject(result);
            String status = jobj.getString("status");

            if("1".equals(status)){
                // recommList is read back as raw text and then parsed on its own into a typed
                // list.
                String token = jobj.getString("recommList");
                list = JSON.parseArray(token, HomeData.class);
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
