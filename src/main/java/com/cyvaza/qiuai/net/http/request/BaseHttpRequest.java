/*
 * Base for the app's API requests. The constructor points REQUEST_HOST at the configured host plus
 * "qapi/", and resetToken swaps in the stored token when isNeedToken is set.
 */
package com.cyvaza.qiuai.net.http.request;

import android.content.Context;

import com.cyvaza.qiuai.Config;
import com.cyvaza.qiuai.util.Preference;
import com.zenderex.base.net.request.Mst_HttpRequest;

public abstract class BaseHttpRequest extends Mst_HttpRequest {

	public BaseHttpRequest(Context mContext) {
		super(mContext);
		// 请求的HOST
		REQUEST_HOST = Config.getHttpHost() + "qapi/";
	}

	/**
	 * 更新token
	 */
	@Override
	public void resetToken() {
		if (isNeedToken) {
			removeParams("token");
			addParams("token", Preference.getHttpToken());
		}
	}
}
