package com.cyvaza.qiuai.ui.fragment;

import android.webkit.JavascriptInterface;

/**
 * The page shows a search result: the right title appears to leave it.
 */
class SearchBridge {
	final WebBaseFragment fragment;

	SearchBridge(WebBaseFragment fragment) {
		this.fragment = fragment;
	}

	@JavascriptInterface
	public void clickSearch() {
		fragment.isShowRightTitle = true;
		fragment.handler.sendEmptyMessage(2);
	}
}
