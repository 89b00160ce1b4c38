/*
 * Declares the getUsers API call, sent with GET, and turns a successful reply into a list of
 * HomeData beans.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.BaseRequestCallback;

public class GetUsersRequest extends BaseApiRequest {
    public GetUsersRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "getUsers";
        this.method = "GET";
        this.title = "批量获取用户";
    }

    /**
     * On status "1" the data field is parsed again from its text and its result field read as a
     * HomeData array, e.g. {"status":1,"data":{"result":[...]}}; other statuses return
     * statusDetail. Any exception, such as from a missing data object, is printed and gives null.
     */
    @Override
    public Object parseResponse(String res) {
        Object result = null;
        try{
            JSONObject jsonObject = JSONObject.parseObject(res);
            if ("1".equals(jsonObject.getString("status"))){
                JSONObject data = JSONObject.parseObject(jsonObject.getString("data"));
                String res2 = data.getString("result");
                result = JSONObject.parseArray(res2, HomeData.class);
            }else{
                result = jsonObject.getString("statusDetail");
            }
        }catch (Exception jex){
            jex.printStackTrace();
        }
        return result;
    }
}
