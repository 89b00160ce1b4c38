/*
 * Hides HomeFragment's letter hint llComeMail. HomeHintTask posts this runnable five seconds after
 * showing the hint, and the check skips the call when the view is already GONE.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;

class HideMailHintRunnable implements Runnable {
    final HomeHintTask task;

    HideMailHintRunnable(HomeHintTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        int visibility = task.homeFragment.llComeMail.getVisibility();
        if (visibility != View.GONE) {
            task.homeFragment.llComeMail.setVisibility(View.GONE);
        }
    }
}
