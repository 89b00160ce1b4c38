// Stand-in for EasyAndroidAnimations (com.easyandroidanimations.library): slides a view in from outside the screen.
package com.easyandroidanimations.library;

import android.animation.TimeInterpolator;
import android.view.View;

public class SlideInAnimation extends Animation {
    public SlideInAnimation(View view) {
        super(view);
    }

    public SlideInAnimation setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public SlideInAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public SlideInAnimation setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public SlideInAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    void start() {
        // The direction names the side the view comes in from: DIRECTION_UP enters from the top.
        boolean horizontal = direction == DIRECTION_LEFT || direction == DIRECTION_RIGHT;
        boolean fromStart = direction == DIRECTION_LEFT || direction == DIRECTION_UP;
        float from = offscreen(horizontal, fromStart);
        if (horizontal) view.setTranslationX(from); else view.setTranslationY(from);
        view.setVisibility(View.VISIBLE);
        (horizontal ? animator().translationX(0) : animator().translationY(0)).withEndAction(new Runnable() {
            @Override
            public void run() {
                finished();
            }
        });
    }
}
