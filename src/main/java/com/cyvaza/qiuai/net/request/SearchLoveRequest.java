/*
 * Declares the searchLove API call, sent with GET, and parses the reply into a JSONObject on
 * success or a message on failure.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

public class SearchLoveRequest extends BaseApiRequest {
    public SearchLoveRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "searchLove";
        this.method = "GET";
        this.title = "搜爱条件搜索接口";
    }

    /**
     * Callers branch on type: a JSONObject for status "1", the String statusDetail otherwise, and
     * null when an exception was caught and printed.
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
