package com.cyvaza.qiuai.ui.activity.home;

import android.view.View;

import com.bumptech.glide.load.resource.a.b_2;
import com.bumptech.glide.request.b.k;
import com.bumptech.glide.request.c_2;
import com.cyvaza.qiuai.ui.view.MaterialProgressBar;

/**
 * Hides a page's progress bar once its picture arrives.
 */
class BigImgLoadListener implements c_2<String, b_2> {
    BigImgLoadListener(BigImgPagerAdapter adapter, MaterialProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    final BigImgPagerAdapter adapter;
    final MaterialProgressBar progressBar;

    @Override
    public boolean a(Exception e, String model, k target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(b_2 resource, String model, k target, boolean isFromMemoryCache, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }
}
