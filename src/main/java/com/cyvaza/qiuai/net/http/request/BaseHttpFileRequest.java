/*
 * Loading-request base whose constructors forward straight to Mst_LoadingRequest. Its resetToken
 * override refreshes the token parameter from Preference.getHttpToken(), but only on requests
 * flagged isNeedToken.
 */
package com.cyvaza.qiuai.net.http.request;

import com.cyvaza.qiuai.util.Preference;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;
import com.zenderex.base.net.request.Mst_LoadingRequest;

public class BaseHttpFileRequest extends Mst_LoadingRequest {

	public BaseHttpFileRequest(Mst_OnNetLoadingListener callback) {
		super(callback);
	}

	public BaseHttpFileRequest(String url, int requestCode,
                                  Mst_OnNetLoadingListener callback) {
		super(url, requestCode, callback);
	}

	/**
	 * 更新token
	 */
	@Override
	public void resetToken() {
		// Removing before adding keeps an old token from riding along with the new one. Requests
		// without isNeedToken keep their parameters unchanged.
		if (isNeedToken) {
			removeParams("token");
			addParams("token", Preference.getHttpToken());
		}
	}
}
