/*
 * Gives the image picker a view class in its own package that behaves exactly as the app's
 * progress bar.
 */
package me.nereo.multi_image_selector.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picker's spinner: the app's MaterialProgressBar.
 */
public class MaterialProgressBar extends com.cyvaza.qiuai.ui.view.MaterialProgressBar {

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
