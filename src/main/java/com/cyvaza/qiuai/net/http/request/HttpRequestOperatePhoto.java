/*
 * Sends a photo operation (delete or set as avatar) to operatePhoto and returns the raw response
 * text; which operation runs depends on the params the caller adds.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;

import org.json.JSONException;

/**
 * 对照片的操作（删除 or 设置头像）
 *
 */

public class HttpRequestOperatePhoto extends BaseHttpRequest {

	public HttpRequestOperatePhoto(Context mContext, OnHttpDataResponseListener callback) {
		super(mContext);
		this.callback = callback;
		REQUEST_URL = "operatePhoto";
		REQUEST_DESC = "对照片的操作（删除 or 设置头像）";
	}

	@Override
	public Object parseResponseResult(String result) throws JSONException {
		// Returns the body as-is with no status check.
		return result;
	}
	
}
