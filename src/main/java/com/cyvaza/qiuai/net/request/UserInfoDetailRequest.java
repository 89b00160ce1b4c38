/*
 * Declares the userinfoDetail API call and hands the callback the parsed reply or its error text.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

public class UserInfoDetailRequest extends BaseApiRequest {
    public UserInfoDetailRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "userinfoDetail";
        this.title = "用户额外信息";
    }

    /**
     * Status "1" returns the complete JSONObject; any other status returns statusDetail, which is
     * null if that field is absent; exceptions are printed and give null.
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
