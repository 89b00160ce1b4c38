/*
 * Every method only forwards to one inherited PagerStatisticsMonitor call under a tab-oriented
 * name, so the statistics behaviour and any call order it needs come from that monitor.
 */
package com.cyvaza.qiuai.util;

import android.content.Context;

/**
 * The main screen's name for PagerStatisticsMonitor: page statistics of its tabs.
 */
public class TabNavigator extends PagerStatisticsMonitor {

    public TabNavigator(Context context) {
        super(context);
    }

    public void addTab(int index, String tag) {
        addPage(index, tag);
    }

    public void setCurrentTab(int index) {
        setDefaultIndex(index);
    }

    public void selectItem(int index) {
        onPageShow(index);
    }

    public void resume() {
        onResume();
    }

    public void pause() {
        onPause();
    }
}
