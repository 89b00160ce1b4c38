/*
 * GET request to the "Version" endpoint. The response text is returned as it arrives, so whoever
 * handles the callback must parse the version data itself.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 获取最新版本接口
 * 
 * @className HttpRequestCheckUpdate
 */
public class HttpRequestCheckUpdate extends BaseHttpRequest {

	/**
	 * @param mContext
	 * @param callback
	 */
	public HttpRequestCheckUpdate(Context mContext,
			OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;

		REQUEST_URL = "Version";
		REQUEST_METHOD = "GET";
		REQUEST_DESC = "检测版本更新";

	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		return result;
	}

}
