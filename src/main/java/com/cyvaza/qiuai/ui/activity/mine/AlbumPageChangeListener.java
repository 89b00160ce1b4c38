/*
 * Keeps the viewer's shared current index and its 1-based position title in step with the page the
 * user lands on; scroll events are ignored.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.support.v4.view.ViewPager;

class AlbumPageChangeListener implements ViewPager.OnPageChangeListener {
    final AlbumBigImgActivity activity;

    AlbumPageChangeListener(AlbumBigImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The delete action reads this static index.
        AlbumBigImgActivity.currentIndex = position;
        this.activity.tvTitle.setText(position + 1 + "/" + AlbumBigImgActivity.picList.size());
    }
}
