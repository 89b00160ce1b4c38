/*
 * Subclass in the picker's package with only the layout-inflation constructor, adding no behaviour
 * of its own.
 */
package me.nereo.multi_image_selector.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picker's pager: the app's ReboundViewPager.
 */
public class ReboundViewPager extends com.cyvaza.qiuai.ui.view.ReboundViewPager {

    public ReboundViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
