/*
 * Glide listener for one page of the full-size image pager: when the image is ready it hides that
 * page's progress bar. Both callbacks return false, so Glide still sets the drawable, or the
 * error, on the target itself.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvaza.qiuai.ui.view.MaterialProgressBar;

class BigImgLoadListener implements RequestListener<String, GlideDrawable> {
    BigImgLoadListener(BigImgPagerAdapter adapter, MaterialProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    final BigImgPagerAdapter adapter;
    final MaterialProgressBar progressBar;

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // The adapter builds a separate listener for each page, each holding its own progress bar,
        // so only this page's spinner is hidden.
        progressBar.setVisibility(View.GONE);
        return false;
    }
}
