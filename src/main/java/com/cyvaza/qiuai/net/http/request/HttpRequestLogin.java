/*
 * Logs in and maps the reply to one of the three LOGIN_ codes. On success it stores the returned
 * token and reloadding value, sets a new current user built from the uid and the request's own
 * account and password params, turns on auto-login, and stamps the net manager's last token
 * refresh time.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.util.AppUtil;
import com.cyvaza.qiuai.util.JsonUtil;
import com.cyvaza.qiuai.util.Preference;
import com.zenderex.base.net.Mst_NetManager;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequestLogin extends BaseHttpRequest {

	public HttpRequestLogin(Context mContext, OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;
		REQUEST_URL = "login";
		REQUEST_DESC = "登录";
		// Marked as not needing a token, since this reply is where the token comes from.
		isNeedToken = false;

		// Client, app version code and device id are added here, so every login carries them
		// alongside the caller's account and password.
		addParams("client", "0");
		addParams("ver", ""+AppUtil.getAppVersionCode(mContext));
		addParams("devFlag", AppUtil.getDeviceId(mContext));
	}

	/**
	 * Results of parseResponseResult: 1 for success, 2 for a wrong account or password, and 3 for
	 * anything else.
	 */
	public static final int LOGIN_SUCCESS = 1;
	public static final int LOGIN_USRE_OR_PASSWORD_ERROR = 2;
	public static final int LOGIN_FAILED = 3;

	@Override
	public Object parseResponseResult(String result) {
		try {
			JSONObject obj = new JSONObject(result);
			int status = JsonUtil.getInt("status", obj);
			if(status == 1){
				int uid = JsonUtil.getInt("uid",obj);
				String token = JsonUtil.getString("token",obj);
				String reloadding = JsonUtil.getString("reloadding",obj);
				Preference.saveHttpRequestToken(token);
				Preference.saveReloadding(reloadding);

				User user = new User();
				user.setUid(uid);
				// Account and password are read back from this request's params, so the caller
				// must add "account" and "password" before sending or the stored user lacks them.
				user.setAccount((String) getParams().get("account"));
				user.setPassword((String) getParams().get("password"));
				// 登陆成功
				UserManager.setCurrentUser(user);
				Preference.saveIsAutoLogin(true);

				//修改最后一次刷新token的时间
				Mst_NetManager.getInstance().setLastRefreshTokenTime(System.currentTimeMillis());
				return LOGIN_SUCCESS;
			}else if(status == 2){
				return LOGIN_USRE_OR_PASSWORD_ERROR;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return LOGIN_FAILED;
	}



}
