/*
 * GET request to the "ChangeCharacter" endpoint. A status of "1" returns the parsed JSONObject,
 * another status returns statusDetail, and any exception returns null. Callers tell these cases
 * apart by the type of the returned object.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

public class HttpRequestChangeCharacter extends BaseHttpRequest {
	/**
	 * @param mContext
	 * @param callback
	 *            个性标签
	 */
	public HttpRequestChangeCharacter(Context mContext,
									  OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;

		REQUEST_URL = "ChangeCharacter";
		REQUEST_DESC = "个性标签";
		REQUEST_METHOD = "GET";
		
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		Object obj = null;

		try {
			JSONObject jsonObject = JSON.parseObject(result);
			String status = jsonObject.getString("status");
			if ("1".equals(status)) {
				obj = jsonObject;
			} else {
				// If the server omits statusDetail, this is null. In that case a non-"1" status
				// looks the same to callers as a parse failure.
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
