package com.cyvaza.qiuai.ui.activity;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.Map;

/**
 * The page shown becomes the current tab: its tab is selected, the page statistics switch, and
 * the pages hear the new index.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final DesktopActivity activity;

	PageChangeListener(DesktopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex = position;
		for (Map.Entry<Integer, Integer> entry : activity.tabIds.entrySet()) {
			if (entry.getValue() == position) {
				activity.setTabSelected(entry.getKey());
			}
		}
		activity.switchTab(position);
		for (TabObserver observer : new ArrayList<TabObserver>(activity.observers)) {
			observer.onTabSelected(position);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
