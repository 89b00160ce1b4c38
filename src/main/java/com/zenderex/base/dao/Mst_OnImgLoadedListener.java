/*
 * Callback pair for image loads: a success call with the loaded drawable, and a failure call.
 */
package com.zenderex.base.dao;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * imgloader回调
 */

public interface Mst_OnImgLoadedListener {

    void onLoadFinish(ImageView imageView, Drawable drawable);

    void onLoadFail(ImageView imageView);

}
