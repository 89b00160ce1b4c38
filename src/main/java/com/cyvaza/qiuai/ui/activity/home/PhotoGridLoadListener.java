package com.cyvaza.qiuai.ui.activity.home;

import com.bumptech.glide.load.resource.a.b_2;
import com.bumptech.glide.request.b.k;
import com.bumptech.glide.request.c_2;
import com.cyvaza.qiuai.ui.view.PhotoView;

/**
 * Enables a grid cell once its picture has loaded.
 */
class PhotoGridLoadListener implements c_2<String, b_2> {
    PhotoGridLoadListener(PhotoGridAdapter adapter, PhotoView photoView) {
        this.adapter = adapter;
        this.photoView = photoView;
    }

    final PhotoGridAdapter adapter;
    final PhotoView photoView;

    @Override
    public boolean a(Exception e, String model, k target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(b_2 resource, String model, k target, boolean isFromMemoryCache, boolean isFirstResource) {
        photoView.setEnabled(true);
        return false;
    }
}
