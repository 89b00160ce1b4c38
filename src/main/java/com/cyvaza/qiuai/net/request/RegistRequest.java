/*
 * Registers a new account and, on success, logs the app in as that account by storing the token,
 * the reloadding value and a User built from the reply.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.JsonUtil;
import com.cyvaza.qiuai.util.LoginStateHelper;
import com.zenderex.base.request.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistRequest extends BaseApiRequest {


    public RegistRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.action = "regist";
        this.title = "注册";
        this.needToken = false;
    }

    /**
     * Returns 1 on status 1 and 2 otherwise; a JSONException also leaves the initial 2, so callers
     * only ever see these two values. E.g. {"status":1,"uid":57,...} gives 1 and a user whose
     * account is "57".
     */
    @Override
    public Object parseResponse(String res) {
        Integer result = 2;
        try{
            JSONObject jsonObject = new JSONObject(res);
            int statusCode = JsonUtil.getInt("status", jsonObject);
            if (statusCode == 1){
                int uid = JsonUtil.getInt("uid", jsonObject);
                String token = JsonUtil.getString("token", jsonObject);
                String reloadding = JsonUtil.getString("reloadding", jsonObject);
                LoginStateHelper.setToken(token);
                LoginStateHelper.setReloadding(reloadding);
                User user = new User();
                user.setUid(uid);
                user.setAccount(String.valueOf(uid));
                // The password comes from this request's own params; RefreshTokenRequest later
                // resends it together with the account.
                user.setPassword((String)getParams().get("password"));
                CurrentUser.setUser(user);
                LoginStateHelper.setLoggedIn(true);
                // RequestManager receives the current time in milliseconds only after the new
                // login state is stored.
                RequestManager.getInstance().setTimeout(System.currentTimeMillis());
                result = 1;
            }else{
                result = 2;
            }
        }catch (JSONException jex){
            jex.printStackTrace();
        }
        return result;
    }
}
