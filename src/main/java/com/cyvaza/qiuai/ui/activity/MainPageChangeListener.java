/*
 * Keeps the main screen's title bar and bottom navigation in step with the pager. On each page
 * selection it highlights the tab, sets the title and shows only the action icons for that page.
 * It then stores the position and tells the navigator and the activity to switch tabs. Scroll
 * callbacks are ignored.
 */
package com.cyvaza.qiuai.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyvaza.qiuai.R;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
        // Pages 0 to 4 are home, mail, search, service and mine. The reload icon shows only on 0,
        // search only on 2 and settings only on 4, and the web back button stays hidden on every
        // page.
        switch (position) {
            case 0:
                activity.tvTitle.setText(R.string.main_home);
                activity.ivReload.setVisibility(View.VISIBLE);
                activity.tvSetting.setVisibility(View.GONE);
                activity.tvSearch.setVisibility(View.GONE);
                activity.tvWebBack.setVisibility(View.GONE);
                break;
            case 1:
                activity.tvTitle.setText(R.string.main_mail);
                activity.ivReload.setVisibility(View.GONE);
                activity.tvSetting.setVisibility(View.GONE);
                activity.tvSearch.setVisibility(View.GONE);
                activity.tvWebBack.setVisibility(View.GONE);
                break;
            case 2:
                activity.tvTitle.setText(R.string.main_searchlove);
                activity.ivReload.setVisibility(View.GONE);
                activity.tvSetting.setVisibility(View.GONE);
                activity.tvSearch.setVisibility(View.VISIBLE);
                activity.tvWebBack.setVisibility(View.GONE);
                break;
            case 3:
                activity.tvTitle.setText(R.string.main_service);
                activity.ivReload.setVisibility(View.GONE);
                activity.tvSetting.setVisibility(View.GONE);
                activity.tvSearch.setVisibility(View.GONE);
                activity.tvWebBack.setVisibility(View.GONE);

                break;
            case 4:
                activity.tvTitle.setText(R.string.main_mine);
                activity.ivReload.setVisibility(View.GONE);
                activity.tvSetting.setVisibility(View.VISIBLE);
                activity.tvSearch.setVisibility(View.GONE);
                activity.tvWebBack.setVisibility(View.GONE);
                break;
        }

        // These steps run for any position, even one outside 0 to 4, where the title bar keeps its
        // previous state.
        activity.currentPosition = position;
        // currentPosition is stored first because both calls read it back from the activity.
        activity.navigator.selectItem(activity.currentPosition);
        activity.switchTab(activity.currentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
