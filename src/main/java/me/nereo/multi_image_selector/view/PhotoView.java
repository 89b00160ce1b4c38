/*
 * Adds only touchEnable, which forwards to setZoomEnabled, so turning touch off disables zooming
 * on the app's PhotoView.
 */
package me.nereo.multi_image_selector.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picker's zoomable photo: the app's PhotoView.
 */
public class PhotoView extends com.cyvaza.qiuai.ui.view.PhotoView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void touchEnable(boolean enable) {
        setZoomEnabled(enable);
    }
}
