/*
 * Glide request listener that puts a loaded avatar bitmap into MyReceiveActivity's ivAvatar
 * itself. Returning true from onResourceReady tells Glide the result is handled, so Glide does not
 * also set it on the target. Returning false from onException leaves the error to Glide's default
 * handling.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class MyReceiveAvatarListener implements RequestListener<String, Bitmap> {
    final MyReceiveActivity activity;

    MyReceiveAvatarListener(MyReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean
            isFromMemoryCache, boolean isFirstResource) {
        activity.ivAvatar.setImageBitmap(resource);

        return true;
    }
}
