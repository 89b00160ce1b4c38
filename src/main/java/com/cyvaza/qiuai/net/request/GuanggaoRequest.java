/*
 * Declares the guanggao API call, sent with GET; the reply is parsed with fastjson into a result
 * the callback must check by type.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

public class GuanggaoRequest extends BaseApiRequest {
    public GuanggaoRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "guanggao";
        this.method = "GET";
        this.title = "广告";
    }

    /**
     * Success (status "1") gives the JSONObject itself, failure gives the statusDetail text, and a
     * malformed body gives null after its stack trace is printed.
     */
    @Override
    public Object parseResponse(String res) {
        Object result = null;
        try{
            JSONObject jsonObject = JSONObject.parseObject(res);
            if ("1".equals(jsonObject.getString("status"))){
                result = jsonObject;
            }else{
                result = jsonObject.getString("statusDetail");
            }
        }catch (Exception jex){
            jex.printStackTrace();
        }
        return result;
    }
}
