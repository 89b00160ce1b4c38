/*
 * Dismisses the soft keyboard when the conversation area is touched while the mail input field
 * holds the input method, and consumes that touch.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class MailDetailTouchListener implements View.OnTouchListener {

    final MailDetailActivity activity;

    MailDetailTouchListener(MailDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        boolean bool = false;

        if (activity.inputMethodManager.isActive(activity.etMailInput)) {

            // Focus moves to the root view first, taking it away from the input field before the
            // keyboard is hidden and the input restarted.
            activity.rootView.requestFocus();

            //隐藏输入法
            activity.inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            activity.inputMethodManager.restartInput(activity.etMailInput);

            bool = true;
        }

        // True only when the keyboard was dismissed; otherwise the touch goes on to the view's
        // normal handling.
        return bool;
    }
}
