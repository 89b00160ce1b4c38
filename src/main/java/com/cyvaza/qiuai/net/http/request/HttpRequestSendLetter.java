/*
 * Sends a letter through sendLetters. Success is reported as Boolean true, and failure as one
 * string joining the error text and payUrl.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 发送信件
 *
 */

public class HttpRequestSendLetter extends BaseHttpRequest {

    public HttpRequestSendLetter(Context context, OnHttpDataResponseListener responseListener) {
        super(context);
        this.callback = responseListener;
        REQUEST_URL = "sendLetters";
        REQUEST_DESC = "sendLetters";
    }

    @Override
    public Object parseResponseResult(String result) throws JSONException {
        try {
            JSONObject jobj = JSON.parseObject(result);
            String status = jobj.getString("status");
            if("1".equals(status)){
               return true;
            }else{
                String statusDetail = jobj.getString("statusDetail");
                String payUrl = jobj.getString("payUrl");
                // The two fields are joined by one space. For example, "no coins" with a missing
                // payUrl gives "no coins null", because concatenation prints null.
                return statusDetail+" "+ payUrl;
            }

        } catch (Exception e) {
            // Parse errors are printed and fall through to null.
            e.printStackTrace();
        }
        return null;
    }

}
