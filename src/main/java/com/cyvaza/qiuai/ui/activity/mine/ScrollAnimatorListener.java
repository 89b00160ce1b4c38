/*
 * Brackets each scroll animation of ModifyUserInfoActivity. At the start it seeds the offset to
 * travel and resets the count of pixels scrolled; at the end it scrolls any remainder left by int
 * rounding.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.animation.Animator;

class ScrollAnimatorListener implements Animator.AnimatorListener {
    final ModifyUserInfoActivity activity;

    ScrollAnimatorListener(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.extraOffset = activity.overflowHeight;
        activity.pendingIndex = 0;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // For example, with overflowHeight 100 and only 97 whole pixels scrolled, the end scrolls
        // the missing 3.
        if (Math.abs(activity.pendingIndex) < Math.abs(activity.overflowHeight)) {
            activity.llView.scrollBy(0, (int) activity.overflowHeight - (activity.pendingIndex));
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
