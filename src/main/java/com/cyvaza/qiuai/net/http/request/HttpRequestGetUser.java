/*
 * Requests the getUsers endpoint by GET and returns the parsed JSON object when status is "1", the
 * statusDetail string for any other status, or null if parsing throws.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 封装 获取更多推荐用户列表 的http请求
 *
 */

public class HttpRequestGetUser extends BaseHttpRequest {

	public HttpRequestGetUser(Context mContext, OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;
		REQUEST_URL = "getUsers";
		REQUEST_METHOD = "GET";
		REQUEST_DESC = "更多推荐用户";
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		JSONObject object = null;
		String requestError = null;
		try {
			object = JSON.parseObject(result);
			String status = object.getString("status");
			
			// Callers must check the result's type: a String here means failure, while a
			// JSONObject means success.
			if (!"1".equals(status)) {
				requestError = object.getString("statusDetail");
				return requestError;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			object = null;
		}
		return object;
	}
	
}
