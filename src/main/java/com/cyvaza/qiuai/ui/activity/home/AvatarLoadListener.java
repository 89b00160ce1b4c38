package com.cyvaza.qiuai.ui.activity.home;

import android.graphics.Bitmap;

import com.bumptech.glide.request.b.k;
import com.bumptech.glide.request.c_2;

/**
 * Handles the avatar load result.
 */
class AvatarLoadListener implements c_2<String, Bitmap> {
    AvatarLoadListener(ProfileLoadCallback callback) {
        this.callback = callback;
    }

    final ProfileLoadCallback callback;

    @Override
    public boolean a(Exception e, String model, k target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a(Bitmap resource, String model, k target, boolean isFromMemoryCache, boolean isFirstResource) {
        callback.activity.profileImage.setImageBitmap(resource);
        return true;
    }
}
