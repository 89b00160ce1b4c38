/*
 * Targets the UserPhoto endpoint, leaves the request method as the base class sets it, and hands
 * the response body back as raw text.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 获取照片
 *
 */

public class HttpRequestGetPhotos extends BaseHttpRequest {

	public HttpRequestGetPhotos(Context mContext, OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;
		REQUEST_URL = "UserPhoto";
		REQUEST_DESC = "获取照片";
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		// Returns the body untouched, with no status check or JSON decoding here.
		return result;
	}
	
}
