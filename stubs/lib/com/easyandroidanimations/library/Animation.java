// Stand-in for EasyAndroidAnimations (com.easyandroidanimations.library): base of the slide animations.
package com.easyandroidanimations.library;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public abstract class Animation {
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_UP = 3;
    public static final int DIRECTION_DOWN = 4;

    final View view;
    int direction = DIRECTION_LEFT;
    long duration = 500;
    TimeInterpolator interpolator = new AccelerateDecelerateInterpolator();
    AnimationListener listener;

    Animation(View view) {
        this.view = view;
    }

    /** Starts once the view is laid out, so the slide distance is known. */
    public void animate() {
        view.post(new Runnable() {
            @Override
            public void run() {
                start();
            }
        });
    }

    abstract void start();

    /** Offset along the direction's axis that puts the view just outside its root view. */
    float offscreen(boolean horizontal, boolean towardStart) {
        int[] pos = new int[2];
        view.getLocationInWindow(pos);
        View root = view.getRootView();
        if (horizontal) return towardStart ? -(pos[0] + view.getWidth()) : root.getWidth() - pos[0];
        return towardStart ? -(pos[1] + view.getHeight()) : root.getHeight() - pos[1];
    }

    ViewPropertyAnimator animator() {
        return view.animate().setDuration(duration).setInterpolator(interpolator);
    }

    void finished() {
        if (listener != null) listener.onAnimationEnd(this);
    }
}
