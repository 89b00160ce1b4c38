package com.cyvaza.j_libs.activities;

/**
 * Registered with ActivityLifecycleHelper by J_BaseFragmentActivity.
 */
public class ActivityCallback {
	final J_BaseFragmentActivity activity;

	ActivityCallback(J_BaseFragmentActivity activity) {
		this.activity = activity;
	}

	/**
	 * The app went to the background: the next activity resumed runs onResumeAgain.
	 */
	public void onBackground() {
		J_BaseFragmentActivity.resumePending = true;
	}
}
