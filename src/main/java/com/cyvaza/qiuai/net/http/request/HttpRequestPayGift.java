/*
 * Buys a gift through payGift, logs the reply, and returns the parsed JSON object on status "1",
 * the statusDetail string for any other status, or null if parsing or field access throws.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.orhanobut.logger.Logger;

import org.json.JSONException;

/**
 * 购买礼物
 *
 */

public class HttpRequestPayGift extends BaseHttpRequest {

	public HttpRequestPayGift(Context mContext, OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;
		REQUEST_URL = "payGift";
		REQUEST_DESC = "购买礼物";
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		Logger.i(result);
		JSONObject object = null;
		String requestError = null;
		try {
			object = JSON.parseObject(result);
			String status = object.getString("status");
			
			// A failed purchase surfaces as a String result carrying the server's detail text.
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
