/*
 * Sends the login action without a token. On success it stores the returned token, the reloadding
 * value and a new current user, then marks the session logged in. parseResponse reduces the reply
 * to an Integer code: 1 for success, 2 for status 2, and 3 for any other status or unparsable
 * JSON.
 */
package com.cyvaza.qiuai.net.request;

import android.content.Context;

import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.JsonUtil;
import com.cyvaza.qiuai.util.LoginStateHelper;
import com.cyvaza.qiuai.util.ScreenUtil;
import com.zenderex.base.request.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginRequest extends BaseApiRequest {

    public LoginRequest(Context context, BaseRequestCallback callback) {
        super(context);
        this.callback = callback;

        action = "login";
        title = "登录";
        // Cleared so the call goes out without a token; the token only arrives in this reply.
        needToken = false;

        // The client type, app version code and device flag are sent with every login.
        addParam("client", "0");
        addParam("ver", "" + ScreenUtil.getVersionCode(context));
        addParam("devFlag", ScreenUtil.getDevFlag(context));
    }

    @Override
    public Object parseResponse(String response) {

        int result = 0;

        try {
            JSONObject obj = new JSONObject(response);

            int status = JsonUtil.getInt("status", obj);

            if (status == 1) {
                result = 1;

                int uid = JsonUtil.getInt("uid", obj);
                String token = JsonUtil.getString("token", obj);
                String reloadding = JsonUtil.getString("reloadding", obj);

                LoginStateHelper.setToken(token);
                LoginStateHelper.setReloadding(reloadding);

                User user = new User();
                user.setUid(uid);
                // Account and password are read back from this request's own params, so the caller
                // must add them before the request runs.
                user.setAccount((String) getParams().get("account"));
                user.setPassword((String) getParams().get("password"));
                CurrentUser.setUser(user);

                LoginStateHelper.setLoggedIn(true);
                // Records the login moment on the shared RequestManager through setTimeout.
                RequestManager.getInstance().setTimeout(System.currentTimeMillis());
                return result;
            } else if (status == 2) {
                result = 2;
                return result;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached on a JSON error or on any status other than 1 or 2.
        result = 3;
        return result;
    }
}
