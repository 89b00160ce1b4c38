/*
 * Script calls only post messages 0 and 1 to the fragment's handler, which changes the back button
 * on its own thread rather than the script's.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.webkit.JavascriptInterface;

class HideBackBridge {
	final WebBaseFragment fragment;

	HideBackBridge(WebBaseFragment fragment) {
		this.fragment = fragment;
	}

	@JavascriptInterface
	public void hideBackButton() {
		fragment.handler.sendEmptyMessage(0);
	}

	@JavascriptInterface
	public void showBackButton() {
		fragment.handler.sendEmptyMessage(1);
	}
}
