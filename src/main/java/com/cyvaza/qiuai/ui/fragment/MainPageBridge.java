/*
 * The tab switch is posted to the fragment's handler because JavaScript calls arrive off the main
 * thread; index 0 is the pager's first page.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.webkit.JavascriptInterface;

/**
 * The page asks for the home tab.
 */
class MainPageBridge {
	final WebBaseFragment fragment;

	MainPageBridge(WebBaseFragment fragment) {
		this.fragment = fragment;
	}

	@JavascriptInterface
	public void jumpMainPage() {
		fragment.handler.post(new Runnable() {
			@Override
			public void run() {
				fragment.activity.getViewPager().setCurrentItem(0);
			}
		});
	}
}
