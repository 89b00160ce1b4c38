/*
 * GET request to the "getoneletters" endpoint. It returns the JSONObject when status is "1", the
 * statusDetail string otherwise, and null when the reply cannot be parsed.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

public class HttpRequestGetOneLetters extends BaseHttpRequest {
	/**
	 * @param mContext
	 * @param callback
	 *            和指定用户信件取得
	 */
	public HttpRequestGetOneLetters(Context mContext,
			OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;

		REQUEST_URL = "getoneletters";
		REQUEST_DESC = "和指定用户信件取得";
		REQUEST_METHOD = "GET";

	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		Object obj = null;

		try {
			JSONObject jsonObject = JSON.parseObject(result);
			String status = jsonObject.getString("status");
			// Only the exact string "1" counts as success; any other value, or a missing status,
			// goes to the else branch.
			if ("1".equals(status)) {
				obj = jsonObject;
			} else {
				String statusDetail = jsonObject.getString("statusDetail");
				obj = statusDetail;
			}
		} catch (Exception e) {
			// Exceptions are printed and replaced by null, so the caller sees null rather than an
			// error.
			e.printStackTrace();
			obj = null;
		}
		return obj;
	}

}
