/*
 * Scrolls llView by the animated fraction of the distance still left. For example, extraOffset 100
 * at a value of 0.5 scrolls 50 and leaves 50, and pendingIndex adds up the whole pixels moved.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.animation.ValueAnimator;

class ScrollAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ModifyUserInfoActivity activity;

    ScrollAnimatorUpdateListener(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float delta = (float) animation.getAnimatedValue() * activity.extraOffset;
        activity.extraOffset -= delta;
        activity.pendingIndex += (int) delta;
        activity.llView.scrollBy(0, (int) delta);
    }
}
