/*
 * GET request to the "GetGiftUser" endpoint. It logs the raw reply, then returns the parsed
 * JSONObject on status "1", statusDetail on other statuses, or null if parsing throws.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.orhanobut.logger.Logger;

import org.json.JSONException;

public class HttpRequestGetGiftUser extends BaseHttpRequest {
	/**
	 * @param mContext
	 * @param callback
	 *            获取送礼物用户列表
	 */
	public HttpRequestGetGiftUser(Context mContext,
			OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;

		REQUEST_URL = "GetGiftUser";
		REQUEST_METHOD = "GET";
		REQUEST_DESC = "获取送礼物用户";
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		// The raw reply is logged before parsing, so it stays visible even when the parse below
		// fails.
		Logger.i(result);
		Object obj = null;

		try {
			JSONObject jsonObject = JSON.parseObject(result);
			String status = jsonObject.getString("status");
			// Keeping the constant on the left means a reply with no status takes the else branch
			// without a NullPointerException.
			if ("1".equals(status)) {
				obj = jsonObject;
			} else {
				String statusDetail = jsonObject.getString("statusDetail");
				obj = statusDetail;
			}
		} catch (Exception e) {
			e.printStackTrace();
			obj = null;
		}
		return obj;
	}

}
