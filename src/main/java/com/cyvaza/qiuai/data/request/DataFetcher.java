package com.cyvaza.qiuai.data.request;

import com.cyvaza.qiuai.App;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.VersionRequest;
import com.cyvaza.qiuai.util.ScreenUtil;

/**
 * Fetches what the desktop checks on start: the server's version reply (raw JSON text).
 */
public class DataFetcher {

	public void fetch(BaseRequestCallback callback) {
		VersionRequest request = new VersionRequest(App.context, callback);
		request.addParam("curVersion", ScreenUtil.getVersionName(App.context));
		request.addParam("devFlag", ScreenUtil.getDevFlag(App.context));
		RequestHelper.send(request);
	}
}
