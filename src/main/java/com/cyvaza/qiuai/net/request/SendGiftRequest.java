/*
 * Declares the sendGift API call and converts the JSON reply into a typed result for the callback.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

public class SendGiftRequest extends BaseApiRequest {
    public SendGiftRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "sendGift";
        this.title = "送人礼物";
    }

    /**
     * The full JSONObject comes back when status equals "1"; otherwise statusDetail does. A body
     * that fails to parse prints its exception and returns null.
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
