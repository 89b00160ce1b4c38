/*
 * Declares the favorite API call and reduces its JSON reply to a simple outcome for the callback.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.BaseRequestCallback;

public class FavoriteRequest extends BaseApiRequest {
    public FavoriteRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "favorite";
        this.title = "添加收藏";
    }

    /**
     * Returns Boolean true when status is "1", otherwise the statusDetail text; any parse or read
     * exception is printed and yields null, so callbacks must handle three result kinds.
     */
    @Override
    public Object parseResponse(String res) {
        Object result = null;
        try{
            JSONObject jsonObject = JSONObject.parseObject(res);
            if ("1".equals(jsonObject.getString("status"))){
                result = true;
            }else{
                result = jsonObject.getString("statusDetail");
            }
        }catch (Exception jex){
            jex.printStackTrace();
        }
        return result;
    }
}
