// Stand-in for EasyAndroidAnimations (com.easyandroidanimations.library): slides a view out of the screen and hides it.
package com.easyandroidanimations.library;

import android.animation.TimeInterpolator;
import android.view.View;

public class SlideOutAnimation extends Animation {
    public SlideOutAnimation(View view) {
        super(view);
    }

    public SlideOutAnimation setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public SlideOutAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public SlideOutAnimation setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public SlideOutAnimation setListener(AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    void start() {
        boolean horizontal = direction == DIRECTION_LEFT || direction == DIRECTION_RIGHT;
        boolean toStart = direction == DIRECTION_LEFT || direction == DIRECTION_UP;
        float to = offscreen(horizontal, toStart);
        (horizontal ? animator().translationX(to) : animator().translationY(to)).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
                view.setTranslationX(0);
                view.setTranslationY(0);
                finished();
            }
        });
    }
}
