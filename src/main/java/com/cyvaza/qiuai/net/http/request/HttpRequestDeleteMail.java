/*
 * GET request to the "delOneLetters" endpoint. On status "1", it returns Boolean true instead of
 * the JSON body; otherwise it returns statusDetail, or null if the reply cannot be parsed.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

public class HttpRequestDeleteMail extends BaseHttpRequest {
	/**
	 * @param mContext
	 * @param callback
	 *            删除信件
	 */
	public HttpRequestDeleteMail(Context mContext,
			OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;

		REQUEST_URL = "delOneLetters";
		REQUEST_DESC = "删除信件";
		REQUEST_METHOD = "GET";

	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		Object obj = null;

		try {
			JSONObject jsonObject = JSON.parseObject(result);
			String status = jsonObject.getString("status");
			if ("1".equals(status)) {
				// A successful delete returns only Boolean true, so callers check for a Boolean
				// rather than a JSONObject as with the sibling requests.
				obj = true;
			} else {
				String statusDetail = jsonObject.getString("statusDetail");
				obj = statusDetail;
			}
		} catch (Exception e) {
			// Malformed or missing JSON ends here as null, which callers must treat separately
			// from a statusDetail string.
			e.printStackTrace();
			obj = null;
		}
		return obj;
	}
}
