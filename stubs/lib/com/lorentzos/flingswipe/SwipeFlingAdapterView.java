// Stand-in for Swipecards, fork API (com.lorentzos.flingswipe): a stack of adapter cards whose top card flies out left or right.
package com.lorentzos.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows the adapter's first two cards, item 0 on top. The top card is dragged sideways (when swiping is on) or sent off by
 * getTopCardListener(); then the listener hears removeFirstObjectInAdapter and onLeft/RightCardExit.
 */
public class SwipeFlingAdapterView extends FrameLayout {
    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent, float scrollXProgressPercent);
    }

    private static final int MAX_VISIBLE = 2;
    private static final int MIN_ADAPTER_STACK = 6;

    private Adapter adapter;
    private onFlingListener flingListener;
    private boolean needSwipe = true;
    private boolean flinging;
    private float downX;
    private final TopCardListener topCardListener = new TopCardListener();

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onInvalidated() {
            refresh();
        }
    };

    public SwipeFlingAdapterView(Context context) {
        super(context);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        refresh();
    }

    public void setFlingListener(onFlingListener listener) {
        flingListener = listener;
    }

    public void setIsNeedSwipe(boolean needSwipe) {
        this.needSwipe = needSwipe;
    }

    public TopCardListener getTopCardListener() {
        return topCardListener;
    }

    private void refresh() {
        flinging = false;
        removeAllViews();
        int count = adapter.getCount();
        for (int i = Math.min(count, MAX_VISIBLE) - 1; i >= 0; i--) {
            addView(adapter.getView(i, null, this));
        }
        if (flingListener != null && count <= MIN_ADAPTER_STACK) flingListener.onAdapterAboutToEmpty(count);
    }

    /** Moves the top card off one side over duration ms, then reports it gone. */
    private void flingTop(final boolean left, int duration) {
        if (flinging || getChildCount() == 0) return;
        flinging = true;
        final View top = getChildAt(getChildCount() - 1);
        final Object data = adapter.getItem(0);
        float distance = getWidth() + top.getWidth();
        top.animate().translationX(left ? -distance : distance).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(top);
                flinging = false;
                if (flingListener == null) return;
                flingListener.removeFirstObjectInAdapter();
                if (left) flingListener.onLeftCardExit(data); else flingListener.onRightCardExit(data);
            }
        });
    }

    public class TopCardListener {
        public void selectLeft(int duration) {
            flingTop(true, duration);
        }

        public void selectRight(int duration) {
            flingTop(false, duration);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downX = e.getRawX();
        return needSwipe && !flinging && getChildCount() > 0 && e.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(e.getRawX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /** Drags the top card sideways; released past a quarter of the width, it flies out that way. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!needSwipe || flinging || getChildCount() == 0) return false;
        View card = getChildAt(getChildCount() - 1);
        float dx = e.getRawX() - downX;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(dx);
                float progress = Math.max(-1f, Math.min(1f, dx / Math.max(1, getWidth() / 2)));
                if (flingListener != null) flingListener.onScroll(progress, progress);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 4f) {
                    flingTop(dx < 0, 200);
                } else {
                    card.animate().translationX(0).setDuration(200);
                    if (flingListener != null) flingListener.onScroll(0, 0);
                }
                break;
        }
        return true;
    }
}
