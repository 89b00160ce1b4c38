package com.cyvaza.qiuai.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import co.lujun.androidtagview.TagContainerLayout;

/**
 * Tag cloud that takes no touches (no tag dragging), so the page around it scrolls over it.
 */
public class NotScrollTagContainerLayout extends TagContainerLayout {

    public NotScrollTagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
