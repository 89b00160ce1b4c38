/*
 * Fetches the socket server address; the URL is built straight from the configured HTTP host
 * rather than from REQUEST_URL, and the parser returns only the reply's data field as a string.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.orhanobut.logger.Logger;

import org.json.JSONException;

/**
 * 获取socket服务器地址
 *
 */

public class HttpRequestGetSocket extends BaseHttpRequest {

	public HttpRequestGetSocket(Context mContext, OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;
		REQUEST_DESC = "获取socket服务器地址";
	}
	
	@Override
	public String getRequestUrl() {
		return com.cyvaza.qiuai.Config.getHttpHost() + "query?cmd=1000&socket_protocol=json";
	}
	

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		Logger.i(result);
		// No status check is made; a reply without data, or one that fails to parse, yields null.
		String msg = null;
		try {
			JSONObject object = JSON.parseObject(result);
			msg = object.getString("data");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msg;
	}
	
}
