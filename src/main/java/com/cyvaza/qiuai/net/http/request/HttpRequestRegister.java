/*
 * Registers a new account at regist without a token and, on success, sets up the local session. It
 * saves the token and reloadding value, builds the current User from the returned uid and the
 * submitted password, and turns on auto-login. It also records the refresh time. The listener
 * receives an int status code.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.util.JsonUtil;
import com.cyvaza.qiuai.util.Preference;
import com.zenderex.base.net.Mst_NetManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 *
 */

public class HttpRequestRegister extends BaseHttpRequest {

    /**注册失败*/
    public static final int REGISTER_FAIL = 2;
    /**注册成功*/
    public static final int REGISTER_SUCCESS = 1;

    public HttpRequestRegister(Context context, OnHttpDataResponseListener responseListener) {
        super(context);
        this.callback = responseListener;
        REQUEST_URL = "regist";
        REQUEST_DESC = "注册";
        isNeedToken = false;
    }

    /**
     * Returns REGISTER_SUCCESS (1) only when the reply's status is 1. Any other status, or a
     * JSONException, yields REGISTER_FAIL (2).
     */
    @Override
    public Object parseResponseResult(String result) {
        int status = REGISTER_FAIL;
        try {
            JSONObject obj = new JSONObject(result);
            status = JsonUtil.getInt("status", obj);
            if(status == REGISTER_SUCCESS)
            {
                int uid = JsonUtil.getInt("uid",obj);
                String token = JsonUtil.getString("token", obj);
                String reloadding = JsonUtil.getString("reloadding",obj);

                // The token and reloadding value are stored before the user is built, so they are
                // already present once the session is marked as current.
                Preference.saveHttpRequestToken(token);
                Preference.saveReloadding(reloadding);

                User user = new User();
                user.setUid(uid);
                // The account name is the uid as text; for example, uid 10086 gives account
                // "10086".
                user.setAccount(String.valueOf(uid));
                // The password comes from this request's own parameter map, so it must have been
                // added before sending. If it is absent, the map lookup yields null.
                user.setPassword((String) getParams().get("password"));

                UserManager.setCurrentUser(user);
                Preference.saveIsAutoLogin(true);
                // Records now as the last refresh time, because registration has just produced a
                // fresh token.
                Mst_NetManager.getInstance().setLastRefreshTokenTime(System.currentTimeMillis());
                status = REGISTER_SUCCESS;
            }
            else
            {
                status = REGISTER_FAIL;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            status = REGISTER_FAIL;
        }

        return status;
    }

}
