/*
 * Drives the one-second resend countdown on AuthenticationPhoneActivity's button by reposting
 * itself to the activity's handler.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import com.cyvaza.qiuai.R;

class CountdownTask implements Runnable {
    final AuthenticationPhoneActivity activity;

    CountdownTask(AuthenticationPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Each run decrements first, so starting from 60 the button shows 59; the run after the
        // one that shows 0 drops the count to -1 and ends the countdown.
        activity.countdown--;
        if (activity.countdown < 0) {
            activity.handler.removeCallbacks(this);

            // Resetting to 60 prepares the next countdown, and re-enabling the button lets the
            // user request a code again.
            activity.countdown = 60;
            activity.tvIdentifyingCodeSend.setText(R.string.authentication_phone_description);
            activity.btnGetIdentifyingCode.setSelected(false);
            activity.btnGetIdentifyingCode.setEnabled(true);
            activity.btnGetIdentifyingCode.setText(R.string.authentication_phone_get_identifying_code);
        } else {
            String text = String.format(activity.getString(R.string.authentication_phone_get_identifying_code_again), activity.countdown);
            activity.btnGetIdentifyingCode.setText(text);
            activity.handler.postDelayed(this, 1000);
        }
    }
}
