/*
 * Declares the quickSearch API call with the caller's callback and parses its reply with fastjson.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

public class QuickSearchRequest extends BaseApiRequest {
    public QuickSearchRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "quickSearch";
        this.title = "快速查询";
    }

    /**
     * Returns the parsed JSONObject when status is "1", the statusDetail string for any other
     * status, and null after printing the stack trace when parsing throws.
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
