package com.cyvaza.qiuai.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a ViewPager whose first and last page can be pulled past the edge by half the drag; on
 * release the pager springs back.
 */
public class ReboundViewPager extends FrameLayout {

    private final ViewPager viewPager;
    private float lastX;
    /**
     * A child (a zoomed photo) has asked to keep the drag for itself.
     */
    private boolean childDragging;

    public ReboundViewPager(Context context) {
        this(context, null);
    }

    public ReboundViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getOverscrollView() {
        return viewPager;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        childDragging = disallow;
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                childDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                lastX = ev.getX();
                float pulled = viewPager.getTranslationX();
                if (!childDragging && (pulled != 0 || !viewPager.canScrollHorizontally(dx > 0 ? -1 : 1))) {
                    float next = pulled + dx / 2;
                    // Dragging back stops at the rest position; from there the pager pages again.
                    viewPager.setTranslationX(pulled * next < 0 ? 0 : next);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                viewPager.animate().translationX(0).setDuration(300);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
