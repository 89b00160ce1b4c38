package com.cyvaza.qiuai.ui.fragment;

import android.view.View;

/**
 * Leaves the search result: hides the right title and loads the tab's page again.
 */
class RefreshRunnable implements Runnable {
	final WebBaseFragment fragment;

	RefreshRunnable(WebBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.isShowRightTitle = false;
		fragment.getRightTitle().setVisibility(View.GONE);
		fragment.loadWebView(fragment.curTabIndex);
	}
}
