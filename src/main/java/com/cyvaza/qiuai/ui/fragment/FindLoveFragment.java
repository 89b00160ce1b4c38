/*
 * Web tab at index 2. It registers with the host activity as a tab observer for its whole
 * lifetime. It loads its page the first time the tab is selected or resumed as the current tab.
 * Later selections reload the page, or just show a toast when the network is down. The loaded flag
 * records whether a first load happened, and each load hides the right title.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.cyvaza.j_libs.util.NetworkUtil;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.StatisticsUtil;
import com.cyvaza.qiuai.util.ToastHelper;
import com.cyvaza.qiuai.ui.activity.TabObserver;

/**
 * 找Ta页
 */
public class FindLoveFragment extends WebBaseFragment implements TabObserver {

	private boolean loaded = false;

	@Override
	public void onTabSelected(final int tabIndex) {
		// Selections of other tab indexes are ignored.
		if (tabIndex == 2) {
			StatisticsUtil.trackPageRes(R.string.s_pgid_findta, 100003, false);

			// 检查网络状况，如果没网络给提示
			if (loaded && !NetworkUtil.isAvailable(getBaseActivity())) {
				ToastHelper.show(R.string.network_error, false);
			} else {
				// Set before loadWebView because loadWebView and the title clicks read
				// curTabIndex.
				curTabIndex = 2;
				loadWebView(tabIndex);
				// 加载后隐藏右侧标题
				if (getRightTitle().getVisibility() == View.VISIBLE) {
					getRightTitle().setVisibility(View.GONE);
				}
				loaded = true;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loaded = false;
		// activity is assigned by WebBaseFragment.onCreate, which has just run.
		if (activity != null) {
			activity.addObserver(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (activity != null) {
			activity.removeObserver(this);
		}
		loaded = false;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Loads only when index 2 is the host's current tab and nothing has been loaded yet, so
		// resuming does not reload the page.
		if (activity != null && activity.getCurrentIndex() == 2) {
			if (!loaded) {
				curTabIndex = 2;
				loadWebView(curTabIndex);
				loaded = true;
			}
		}
	}

}
