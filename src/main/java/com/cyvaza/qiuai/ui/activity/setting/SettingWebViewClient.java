package com.cyvaza.qiuai.ui.activity.setting;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links load in the same page; the page's title goes to the title bar; a page that fails shows the
 * error layout.
 */
class SettingWebViewClient extends WebViewClient {

	final SettingActivity activity;

	SettingWebViewClient(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.isLoading = true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.isLoading = false;
		activity.titleView.setText(view.getTitle());
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.webView.setVisibility(View.INVISIBLE);
		activity.errorLayout.setVisibility(View.VISIBLE);
	}
}
