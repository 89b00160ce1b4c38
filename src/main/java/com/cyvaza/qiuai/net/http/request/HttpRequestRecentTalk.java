/*
 * Fetches recent contacts from recentTalk by GET, logs the reply, and returns the parsed JSON
 * object on status "1", the statusDetail string for any other status, or null if parsing throws.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.orhanobut.logger.Logger;

import org.json.JSONException;

/**
 * 最近联系
 *
 */

public class HttpRequestRecentTalk extends BaseHttpRequest {

	public HttpRequestRecentTalk(Context mContext, OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;
		REQUEST_URL = "recentTalk";
		REQUEST_METHOD = "GET";
		REQUEST_DESC = "最近联系";
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		JSONObject object = null;
		String requestError = null;
		try {
			// The logging call sits inside the try block, so an exception it throws is caught as
			// well and leads to a null result.
			Logger.i(result);
			object = JSON.parseObject(result);
			String status = object.getString("status");
			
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
