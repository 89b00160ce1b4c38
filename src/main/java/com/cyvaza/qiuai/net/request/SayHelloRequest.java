/*
 * Declares the sayHello API call and reduces a successful reply to a payment link, a redirect link
 * or plain success.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

public class SayHelloRequest extends BaseApiRequest {
    public SayHelloRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "sayHello";
        this.title = "打招呼";
    }

    /**
     * On status "1" a non-empty payUrl wins, else a non-empty toUrl, else Boolean true; e.g.
     * payUrl "" and toUrl "x" give "x". Other statuses give statusDetail, and any exception is
     * printed and gives null.
     */
    @Override
    public Object parseResponse(String res) {
        Object result = null;
        try{
            JSONObject jsonObject = JSONObject.parseObject(res);
            if ("1".equals(jsonObject.getString("status"))){
                String payUrl = jsonObject.getString("payUrl");
                result = payUrl;
                String toUrl = jsonObject.getString("toUrl");
                if (TextUtils.isEmpty(payUrl)){
                    if (!TextUtils.isEmpty(toUrl)){
                        result = toUrl;
                    }else{
                        result = true;
                    }
                }
            }else{
                result = jsonObject.getString("statusDetail");
            }

        }catch (Exception jex){
            jex.printStackTrace();
        }
        return result;
    }
}
