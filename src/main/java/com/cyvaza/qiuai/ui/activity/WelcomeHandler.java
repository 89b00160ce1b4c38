/*
 * A Handler that holds the welcome page only weakly, so a pending delayed message does not keep
 * the page alive.
 */
package com.cyvaza.qiuai.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * The welcome page's message 1 opens the desktop and closes the welcome page.
 */
class WelcomeHandler extends Handler {

	WeakReference<WelcomeActivity> activityRef;

	WelcomeHandler(WelcomeActivity activity) {
		activityRef = new WeakReference<WelcomeActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		WelcomeActivity activity = activityRef.get();
		// A message that arrives after the page has been collected, or with any other what value,
		// is dropped.
		if (activity != null && msg.what == 1) {
			activity.startActivity(new Intent(activity, DesktopActivity.class));
			activity.finish();
		}
	}
}
