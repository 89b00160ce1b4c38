/*
 * Glide listener for one grid thumbnail. Once the image is ready it enables the PhotoView that
 * PhotoGridAdapter created disabled. Both callbacks return false, so Glide still sets the drawable
 * on the target, and on failure the view stays disabled.
 */
package com.cyvaza.qiuai.ui.activity.home;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvaza.qiuai.ui.view.PhotoView;

class PhotoGridLoadListener implements RequestListener<String, GlideDrawable> {
    PhotoGridLoadListener(PhotoGridAdapter adapter, PhotoView photoView) {
        this.adapter = adapter;
        this.photoView = photoView;
    }

    final PhotoGridAdapter adapter;
    final PhotoView photoView;

    @Override
    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        photoView.setEnabled(true);
        return false;
    }
}
