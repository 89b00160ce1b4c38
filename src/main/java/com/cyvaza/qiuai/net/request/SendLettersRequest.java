/*
 * Declares the sendLetters API call; success becomes Boolean true and failure a single message
 * string.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

public class SendLettersRequest extends BaseApiRequest {
    public SendLettersRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "sendLetters";
        this.title = "sendLetters";
    }

    /**
     * On failure statusDetail and payUrl are joined with one space, e.g. "msg" and "u" give "msg
     * u", so the callback gets both in one string; a parse exception is printed and gives null.
     */
    @Override
    public Object parseResponse(String res) {
        Object result = null;
        try{
            JSONObject jsonObject = JSONObject.parseObject(res);
            if ("1".equals(jsonObject.getString("status"))){
                result = true;
            }else{
                String message = jsonObject.getString("statusDetail");
                String payUrl = jsonObject.getString("payUrl");
                result = message+" "+payUrl;
            }
        }catch (Exception jex){
            jex.printStackTrace();
        }
        return result;
    }
}
