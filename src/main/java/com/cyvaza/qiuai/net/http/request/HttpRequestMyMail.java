/*
 * Loads the mailbox home page from getletters by GET and returns the parsed JSON object when
 * status is "1", the statusDetail string for any other status, or null if parsing throws.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 信箱首页
 *
 */

public class HttpRequestMyMail extends BaseHttpRequest {

	public HttpRequestMyMail(Context mContext, OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;
		REQUEST_URL = "getletters";
		REQUEST_DESC = "信箱首页";
		REQUEST_METHOD = "GET";
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		JSONObject object = null;
		String requestError = null;
		try {
			object = JSON.parseObject(result);
			String status = object.getString("status");
			
			// A null or non-"1" status both take this branch and return statusDetail.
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
