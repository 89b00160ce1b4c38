/*
 * Request to the "confirmMobile" endpoint that keeps the inherited HTTP method. It returns the
 * reply unparsed, so any success or failure fields in the body are read by the caller.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 短信验证码确认接口
 * 
 * @className HttpRequestConfirmMobile
 */
public class HttpRequestConfirmMobile extends BaseHttpRequest {
	
	/**
	 * @param mContext
	 * @param callback
	 *            短信验证码
	 */
	public HttpRequestConfirmMobile(Context mContext, OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;

		REQUEST_URL = "confirmMobile";
		REQUEST_DESC = "短信验证码确认接口";
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		return result;
	}

}
