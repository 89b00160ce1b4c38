/*
 * GET request to the "guanggao" endpoint. Its parser maps the reply to one of three results: the
 * whole JSONObject when status is "1", the statusDetail string for any other status, or null when
 * parsing throws.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 广告接口
 * 
 * @className HttpRequestAd
 */
public class HttpRequestAd extends BaseHttpRequest {

	/**
	 * @param mContext
	 * @param callback
	 */
	public HttpRequestAd(Context mContext, OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;

		REQUEST_URL = "guanggao";
		REQUEST_METHOD = "GET";
		REQUEST_DESC = "广告";

	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		Object obj = null;

		try {
			JSONObject jsonObject = JSON.parseObject(result);
			String status = jsonObject.getString("status");
			// With the constant on the left, a reply that has no status gives null, which fails
			// the test rather than throwing.
			if ("1".equals(status)) {
				obj = jsonObject;
			} else {
				String statusDetail = jsonObject.getString("statusDetail");
				obj = statusDetail;
			}
		} catch (Exception e) {
			// Every failure, including text that is not JSON, is swallowed here, and null goes
			// back in place of an error.
			e.printStackTrace();
			obj = null;
		}
		return obj;
	}
}
