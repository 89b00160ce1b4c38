/*
 * Glide listener for the profile avatar bitmap. On success it puts the bitmap into the activity's
 * profile image itself and returns true, so Glide does not also set it on the target. On failure
 * it returns false and leaves the error image to Glide.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class AvatarLoadListener implements RequestListener<String, Bitmap> {
    AvatarLoadListener(ProfileLoadCallback callback) {
        this.callback = callback;
    }

    final ProfileLoadCallback callback;

    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
        callback.activity.profileImage.setImageBitmap(resource);
        return true;
    }
}
