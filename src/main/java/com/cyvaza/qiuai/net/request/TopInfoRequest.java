/*
 * Declares the topinfo API call, sent with GET, whose reply is parsed with fastjson before it
 * reaches the callback.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

/**
 * 头部来访者接口
 */
public class TopInfoRequest extends BaseApiRequest {

    public TopInfoRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "topinfo";
        this.title = "头部来访者";
        this.method = "GET";
    }

    /**
     * Gives the JSONObject itself on status "1", so the callback reads the fields it needs; other
     * statuses give the statusDetail string, and a caught exception gives null.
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
