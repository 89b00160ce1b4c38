/*
 * Request to the "aboutQiuai" endpoint that keeps the inherited HTTP method. parseResponseResult
 * returns the response text untouched, so callers receive the raw string and do their own parsing.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

public class HttpRequestAboutQiuai extends BaseHttpRequest {
	/**
	 * @param mContext
	 * @param callback
	 *            关于求爱请求
	 */
	public HttpRequestAboutQiuai(Context mContext,
			OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;

		REQUEST_URL = "aboutQiuai";
		REQUEST_DESC = "获取关于求爱信息";
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {

		return result;
	}

}
