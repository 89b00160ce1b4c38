package com.cyvaza.qiuai.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Title bar and page changes asked for by the page and the tabs: 0 hides the back button, 1 shows
 * it, 2 shows the right title, 3 shows the reload button, 4 goes back in the page.
 */
class FragmentHandler extends Handler {
	final WebBaseFragment fragment;

	FragmentHandler(WebBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			fragment.backButton.setVisibility(View.INVISIBLE);
			break;
		case 1:
			fragment.backButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			fragment.getRightTitle().setVisibility(View.VISIBLE);
			break;
		case 3:
			fragment.reloadButton.setVisibility(View.VISIBLE);
			break;
		case 4:
			if (fragment.webView.canGoBack()) {
				fragment.webView.goBack();
			}
			break;
		default:
			break;
		}
	}
}
