/*
 * Lets page script ask synchronously whether a network is available, using the fragment's context;
 * the boolean goes straight back to JavaScript.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.webkit.JavascriptInterface;

import com.cyvaza.j_libs.util.NetworkUtil;

class NetworkBridge {
	final WebBaseFragment fragment;

	NetworkBridge(WebBaseFragment fragment) {
		this.fragment = fragment;
	}

	@JavascriptInterface
	public boolean checkNetwork() {
		return NetworkUtil.isAvailable(fragment.context);
	}
}
