/*
 * Sends user-profile changes to the Usermodify endpoint and returns the server's reply as raw
 * text, leaving interpretation to the caller.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 修改用户信息
 *
 */

public class HttpRequestModifyUser extends BaseHttpRequest {

	public HttpRequestModifyUser(Context mContext, OnHttpDataResponseListener callback) {
		super(mContext);
		REQUEST_URL = "Usermodify";
		REQUEST_DESC = "修改用户信息";
		this.callback = callback;
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		// Returns the body unparsed and without a status check.
		return result;
	}
	
}
