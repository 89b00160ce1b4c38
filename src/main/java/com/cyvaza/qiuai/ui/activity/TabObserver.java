package com.cyvaza.qiuai.ui.activity;

/**
 * A page of DesktopActivity that hears which tab became current.
 */
public interface TabObserver {
	void onTabSelected(int tabIndex);
}
