/*
 * Declares the readOneLetter API call; the callback receives a result whose type tells success
 * from failure.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

public class ReadOneLetterRequest extends BaseApiRequest {
    public ReadOneLetterRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "readOneLetter";
        this.title = "读付费信";
    }

    /**
     * A status of "1" returns the whole JSONObject, any other status returns the statusDetail
     * text, and an exception, e.g. from a body that is not a JSON object, is printed and returns
     * null.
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
