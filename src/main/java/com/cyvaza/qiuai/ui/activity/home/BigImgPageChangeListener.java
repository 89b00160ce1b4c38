/*
 * Keeps the pager's indicator dots in step with the selected page by enabling the dot at the new
 * position and disabling the previous one.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.support.v4.view.ViewPager;

class BigImgPageChangeListener implements ViewPager.OnPageChangeListener {
    BigImgPageChangeListener(ShowBigImgFragment fragment) {
        this.fragment = fragment;
    }

    final ShowBigImgFragment fragment;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex must hold the previous page when this runs and is updated last.
        // llPointGroup needs one child per page.
        fragment.llPointGroup.getChildAt(position).setEnabled(true);
        fragment.llPointGroup.getChildAt(fragment.currentIndex).setEnabled(false);
        fragment.currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
