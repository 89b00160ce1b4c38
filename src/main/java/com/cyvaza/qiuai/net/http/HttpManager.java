/*
 * Static pass-throughs to the networking library. sendHttpRequest hands a request to Monster, and
 * cancelRequest asks the Mst_NetManager singleton to cancel requests for a given Context.
 */
package com.cyvaza.qiuai.net.http;

import android.content.Context;

import com.zenderex.base.Monster;
import com.zenderex.base.net.Mst_NetManager;
import com.zenderex.base.net.request.Mst_HttpRequest;

public class HttpManager {

	public static void sendHttpRequest(Mst_HttpRequest request) {
		Monster.sendHttpRequest(request);
	}

	public static void cancelRequest(Context context) {
		Mst_NetManager.getInstance().cancelRequest(context);
	}
}
