/*
 * Carries out the splash screen's delayed navigation: message 0 opens registration and message 1
 * opens the main screen, and either one finishes the splash activity.
 */
package com.cyvaza.qiuai.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.cyvaza.qiuai.ui.activity.register.RegisterActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

import java.lang.ref.WeakReference;

class SplashHandler extends Handler{

    /**
     * The reference is weak, so a delayed message still queued does not keep a closed splash
     * activity in memory; handleMessage skips the work once the activity is gone.
     */
    WeakReference activityRef;

    public SplashHandler(SplashActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SplashActivity activity = (SplashActivity) activityRef.get();
        if (activity != null) {
            activity.logger.log("time === "+(System.currentTimeMillis() - activity.startTime));
            switch (msg.what) {
                case 0:
                    ActivityNavigator.navigate(activity, RegisterActivity.class);
                    activity.finish();
                    break;
                case 1:
                    ActivityNavigator.navigate(activity, MainActivity.class);
                    activity.finish();
                    break;
            }
        }
    }
}
