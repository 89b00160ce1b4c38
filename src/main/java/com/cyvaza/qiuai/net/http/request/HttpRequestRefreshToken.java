/*
 * Logs in again with the stored account and password to get a fresh request token, and writes the
 * token to preferences when the reply arrives. Its own listener does nothing, so the saved token
 * is its only effect.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.util.Preference;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * token刷新请求
 *
 */

public class HttpRequestRefreshToken extends BaseHttpRequest {

    /**
     * No token is needed, because this request is the one that produces it. The callback is fixed
     * to the internal empty listener.
     */
    public HttpRequestRefreshToken(Context context) {
        super(context);
        REQUEST_URL = "login";
        REQUEST_DESC = "刷新Token";
        callback = new RefreshTokenResponseListener();
        isNeedToken = false;
    }

    /**
     * Credentials are added only when a current user exists. With no user, the base parameters go
     * out without them.
     */
    @Override
    public HashMap<String, String> getParams() {
        User user = UserManager.getCurrentUser();
        if(user!=null){
            addParams("account",user.getAccount());
            addParams("password",user.getPassword());
            addParams("hasUserLogin","2");
        }
        return super.getParams();
    }

    /**
     * If token is missing or the body is not JSON, org.json throws JSONException and nothing is
     * saved. On success the raw body is returned unchanged.
     */
    @Override
    public Object parseResponseResult(String result) throws JSONException {
        JSONObject jobj = new JSONObject(result);
        String token = jobj.getString("token");
        Preference.saveHttpRequestToken(token);
        return result;
    }




    class RefreshTokenResponseListener extends OnHttpDataResponseListener{

        @Override
        public void onResponse(Object obj) {

        }

        @Override
        public void onError(int method, String msg) {

        }
    }

}
