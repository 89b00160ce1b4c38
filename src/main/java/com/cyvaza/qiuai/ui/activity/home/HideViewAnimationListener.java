/*
 * Animation listener that, once the animation ends, hides both the fragment's root view and the
 * view passed in. Start and repeat do nothing.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.view.View;
import android.view.animation.Animation;

class HideViewAnimationListener implements Animation.AnimationListener {
    HideViewAnimationListener(ShowBigImgFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    final ShowBigImgFragment fragment;
    final View view;

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hiding at the end rather than the start lets the animation play out while the views are
        // still visible.
        fragment.viewRoot.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
