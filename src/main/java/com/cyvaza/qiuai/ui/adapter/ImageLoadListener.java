/*
 * Glide request listener used for avatar loads in MySendGiftAdapter. The untyped callbacks cast
 * the model to String and the resource to Bitmap, then forward to the typed methods below.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener {
    final MySendGiftAdapter adapter;
    final MySendGiftAdapter.BodyViewHolder holder;

    ImageLoadListener(MySendGiftAdapter adapter, MySendGiftAdapter.BodyViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        return onLoadFailed(e, (String) model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        return onBitmapReady((Bitmap) resource, (String) model, target, isFromMemoryCache, isFirstResource);
    }

    /**
     * Returning false leaves failure handling to Glide, so any error placeholder it was given
     * still applies.
     */
    public boolean onLoadFailed(Exception e, String url, Target target, boolean isFirstResource) {
        return false;
    }

    /**
     * Sets the bitmap on the holder's avatar view directly. Returning true tells Glide the
     * resource was handled, so the target is not updated by Glide.
     */
    public boolean onBitmapReady(Bitmap resource, String url, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        holder.ivAvatar.setImageBitmap(resource);
        return true;
    }
}
