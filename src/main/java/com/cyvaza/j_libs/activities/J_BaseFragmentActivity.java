/*
 * Base activity that calls the subclass's onInitialize hook only once per process, across all
 * instances. On each create it builds an ActivityLifecycleHelper, and it forwards every pause and
 * resume to that helper.
 */
package com.cyvaza.j_libs.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.cyvaza.j_libs.util.ActivityLifecycleHelper;

public abstract class J_BaseFragmentActivity extends FragmentActivity {
	private Context context;
	/**
	 * This flag is static, so it stays true for every later instance in the process, and
	 * onInitialize is not called again.
	 */
	private static boolean initialized = false;
	static boolean resumePending = false;
	private ActivityLifecycleHelper lifecycleHelper;

	protected abstract void onInitialize();

	protected abstract void initViews();

	protected abstract void onResumeAgain();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		if (!initialized) {
			initialized = true;
			onInitialize();
		}
		lifecycleHelper = new ActivityLifecycleHelper(this.context);
		lifecycleHelper.register(new ActivityCallback(J_BaseFragmentActivity.this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		lifecycleHelper.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// resumePending is static and package-visible. It is cleared before onResumeAgain runs, so
		// the hook runs once each time the flag is set.
		if (resumePending) {
			resumePending = false;
			onResumeAgain();
		}
		lifecycleHelper.resume();
	}
}
