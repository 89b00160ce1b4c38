package com.cyvaza.qiuai.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links load in the same page; the page's title goes to the title bar; a page that fails shows the
 * error layout.
 */
class FragmentWebViewClient extends WebViewClient {
	final WebBaseFragment fragment;

	FragmentWebViewClient(WebBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		fragment.leftTitle.setText(view.getTitle());
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		fragment.webView.setVisibility(View.INVISIBLE);
		fragment.errorLayout.setVisibility(View.VISIBLE);
	}
}
