/*
 * GET request to the "changeTag" endpoint. It logs the raw reply and then returns the JSONObject
 * on status "1", statusDetail on any other status, or null if parsing throws.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.orhanobut.logger.Logger;

import org.json.JSONException;

/**
 * 申请改变接口
 * 
 * @className HttpRequestChangeTag
 */
public class HttpRequestChangeTag extends BaseHttpRequest {
	/**
	 * @param mContext
	 * @param callback
	 *            申请改变
	 */
	public HttpRequestChangeTag(Context mContext,
			OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;

		REQUEST_URL = "changeTag";
		REQUEST_METHOD = "GET";
		REQUEST_DESC = "改变标签";
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		// Logging comes before parsing, so the raw text is recorded even when the parse below
		// fails and null is returned.
		Logger.i(result);
		Object obj = null;

		try {
			JSONObject jsonObject = JSON.parseObject(result);
			String status = jsonObject.getString("status");
			// The status is compared as a string. A reply with no status field falls to the else
			// branch.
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
