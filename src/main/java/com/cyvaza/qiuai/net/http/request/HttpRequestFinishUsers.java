/*
 * Request to the "getfinishusers" endpoint that keeps the inherited HTTP method. It returns the
 * reply as an unparsed string, so the caller builds the user list from it.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 获取完善注册推荐用户列表
 * 
 */
public class HttpRequestFinishUsers extends BaseHttpRequest {
	/**
	 * @param mContext 获取完善注册推荐用户
	 * @param callback
	 */
	public HttpRequestFinishUsers(Context mContext,
								  OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;

		REQUEST_URL = "getfinishusers";
		REQUEST_DESC = "获取完善注册推荐用户";
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		return result;
	}

}
