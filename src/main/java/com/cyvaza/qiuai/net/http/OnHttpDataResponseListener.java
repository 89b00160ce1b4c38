/*
 * Base callback that gives onStart and onFinish empty bodies, so subclasses override only what
 * else Mst_OnNetDataBack requires.
 */
package com.cyvaza.qiuai.net.http;

import com.zenderex.base.dao.Mst_OnNetDataBack;

public abstract class OnHttpDataResponseListener implements Mst_OnNetDataBack {
	@Override
	public void onStart() {

	}

	@Override
	public void onFinish() {

	}
}
