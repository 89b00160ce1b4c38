/*
 * On every global layout pass, such as the one that follows the soft keyboard opening or closing,
 * scrolls the conversation to its latest message while the input method is active for the mail
 * input field.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.view.ViewTreeObserver;

class MailDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final MailDetailActivity activity;

    MailDetailLayoutListener(MailDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {

        if (activity.inputMethodManager.isActive(activity.etMailInput)) {

            activity.scrollToLatest();
        }
    }
}
