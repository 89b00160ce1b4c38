/*
 * Request to the "changepassword" endpoint that keeps the inherited HTTP method. It returns the
 * server's reply as an unparsed string for the caller to interpret.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

public class HttpRequestChangePassword extends BaseHttpRequest {
	/**
	 * @param mContext
	 * @param callback
	 *            更换密码
	 */
	public HttpRequestChangePassword(Context mContext,
			OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;

		REQUEST_URL = "changepassword";
		REQUEST_DESC = "修改密码";
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		return result;
	}

}
