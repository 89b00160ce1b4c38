/*
 * Request to the "checkMobile" endpoint that uses the inherited HTTP method. parseResponseResult
 * passes the reply through as a raw string, leaving status checks to the caller.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 请求验证手机接口
 * 
 * @className HttpRequestCheckMobile
 */
public class HttpRequestCheckMobile extends BaseHttpRequest {
	/**
	 * @param mContext
	 * @param callback
	 *            短信验证码
	 */
	public HttpRequestCheckMobile(Context mContext,
			OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;

		REQUEST_URL = "checkMobile";
		REQUEST_DESC = "手机验证接口";
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		return result;
	}

}
