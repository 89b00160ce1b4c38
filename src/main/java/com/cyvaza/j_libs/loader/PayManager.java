package com.cyvaza.j_libs.loader;

import android.app.Activity;

import com.cyvaza.qiuai.util.PayResultListener;
import com.cyvaza.qiuai.util.SdkPayInterface;

/**
 * 支付入口: opens the payment of a pay point (the code of the page it is opened from) with the
 * Alipay client; the result code goes to the listener, if one is given.
 */
public class PayManager {
	private static PayManager instance;

	public static synchronized PayManager getInstance() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	public void open(Activity activity, Integer payPoint, final SdkPayInterface listener) {
		com.cyvaza.qiuai.util.PayManager.getInstance(activity, new PayResultListener() {
			@Override
			public void onPayResult(int result) {
				if (listener != null) {
					listener.onSdkPayResponse(result);
				}
			}
		}).payByAlipay(String.valueOf(payPoint));
	}
}
