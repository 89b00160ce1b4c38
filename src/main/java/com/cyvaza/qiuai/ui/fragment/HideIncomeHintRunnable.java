/*
 * Hides HomeFragment's visitor hint llIncome. HomeHintTask posts this runnable five seconds after
 * showing the hint, and the check skips the call when the view is already GONE.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;

class HideIncomeHintRunnable implements Runnable {
    final HomeHintTask task;

    HideIncomeHintRunnable(HomeHintTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        int visibility = task.homeFragment.llIncome.getVisibility();
        if (visibility != View.GONE) {
            task.homeFragment.llIncome.setVisibility(View.GONE);
        }
    }
}
