package com.cyvaza.qiuai.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that, when zoom is enabled, zooms by pinch or double tap (1x to 3x) and pans while
 * zoomed, and that can fly its picture in from, or out to, where another PhotoView showed one.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;
    private static final int DURATION = 300;

    private final Matrix zoom = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private boolean zoomEnabled;
    /**
     * Set by animateFrom; the flight starts once the view is laid out and has its picture.
     */
    private ImageInfo pendingFrom;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomBy(getScale() > 1 ? 1 / getScale() : 2, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                zoom.postTranslate(-distanceX, -distanceY);
                keepInside();
                return true;
            }
        });
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
        if (!enabled) {
            zoom.reset();
            invalidate();
        }
    }

    private float getScale() {
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float x, float y) {
        float scale = getScale();
        factor = Math.max(1, Math.min(MAX_SCALE, scale * factor)) / scale;
        zoom.postScale(factor, factor, x, y);
        keepInside();
    }

    /**
     * Keeps the zoomed picture covering the whole view, so panning stops at its edges.
     */
    private void keepInside() {
        zoom.getValues(values);
        float scale = values[Matrix.MSCALE_X];
        values[Matrix.MTRANS_X] = Math.min(0, Math.max(getWidth() * (1 - scale), values[Matrix.MTRANS_X]));
        values[Matrix.MTRANS_Y] = Math.min(0, Math.max(getHeight() * (1 - scale), values[Matrix.MTRANS_Y]));
        zoom.setValues(values);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        // While zoomed or pinched, the pager around must not take the drag.
        getParent().requestDisallowInterceptTouchEvent(getScale() > 1 || event.getPointerCount() > 1);
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restore();
    }

    /**
     * The visible part of the picture (the whole view while there is none), in window coordinates.
     */
    public ImageInfo getInfo() {
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        Drawable drawable = getDrawable();
        if (drawable != null) {
            RectF image = new RectF(drawable.getBounds());
            getImageMatrix().mapRect(image);
            image.offset(getPaddingLeft(), getPaddingTop());
            zoom.mapRect(image);
            if (image.intersect(rect)) {
                rect = image;
            }
        }
        int[] location = new int[2];
        getLocationInWindow(location);
        rect.offset(location[0], location[1]);
        return new ImageInfo(rect);
    }

    /**
     * Flies the picture in from where info was taken, once it is laid out and loaded.
     */
    public void animateFrom(ImageInfo info) {
        pendingFrom = info;
        startPendingFlight();
    }

    /**
     * Flies the picture out to where info was taken, then runs endAction.
     */
    public void animateTo(ImageInfo info, Runnable endAction) {
        float[] t = transformTo(info.rect);
        animate().scaleX(t[0]).scaleY(t[1]).translationX(t[2]).translationY(t[3])
                .setDuration(DURATION).withEndAction(endAction);
    }

    /**
     * Scale x/y and translation x/y, about the top left corner, that put the picture on target.
     */
    private float[] transformTo(RectF target) {
        RectF now = getInfo().rect;
        int[] location = new int[2];
        getLocationInWindow(location);
        setPivotX(0);
        setPivotY(0);
        float sx = target.width() / now.width();
        float sy = target.height() / now.height();
        return new float[]{sx, sy, target.left - location[0] - sx * (now.left - location[0]),
                target.top - location[1] - sy * (now.top - location[1])};
    }

    private void startPendingFlight() {
        if (pendingFrom == null || getDrawable() == null || getWidth() == 0) {
            return;
        }
        float[] t = transformTo(pendingFrom.rect);
        pendingFrom = null;
        setScaleX(t[0]);
        setScaleY(t[1]);
        setTranslationX(t[2]);
        setTranslationY(t[3]);
        animate().scaleX(1).scaleY(1).translationX(0).translationY(0).setDuration(DURATION);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        startPendingFlight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        startPendingFlight();
    }
}
