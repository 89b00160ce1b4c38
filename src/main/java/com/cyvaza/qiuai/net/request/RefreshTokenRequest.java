/*
 * Logs in again with the stored account and password to get a fresh token, which parseResponse
 * saves through LoginStateHelper; it sends no token itself and uses its own callback.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.util.LoginStateHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 触发更新token的请求，这个请求的返回结果包含当前用户的token
 */
public class RefreshTokenRequest extends BaseApiRequest {
    public RefreshTokenRequest(Context context) {
        super(context);
        this.callback = new RefreshTokenCallback(this);
        this.action = "login";
        this.title = "刷新Token";
        this.needToken = false;
    }

    @Override
    public Object parseResponse(String res) throws JSONException {
        JSONObject jsonObject = new JSONObject(res);
        String token = jsonObject.getString("token");
        LoginStateHelper.setToken(token);
        return res;
    }

    @Override
    public HashMap getParams() {
        User user = CurrentUser.getUser();
        if (user != null){
            addParam("account", user.getAccount());
            addParam("password", user.getPassword());
            addParam("hasUserLogin", "2");
        }
        return super.getParams();
    }
}
