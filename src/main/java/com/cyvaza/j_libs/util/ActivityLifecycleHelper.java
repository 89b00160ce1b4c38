package com.cyvaza.j_libs.util;

import android.content.Context;
import android.os.Handler;

import com.cyvaza.j_libs.activities.ActivityCallback;

/**
 * Tells when the app went to the background: every activity's helper counts its activity in on
 * resume and out on pause; when none is resumed a second after a pause, the registered callback
 * hears onBackground().
 */
public class ActivityLifecycleHelper {
	private static int resumedCount = 0;
	private final Handler handler;
	private ActivityCallback callback;
	private final Runnable backgroundCheck = new Runnable() {
		@Override
		public void run() {
			if (resumedCount == 0 && callback != null) {
				callback.onBackground();
			}
		}
	};

	public ActivityLifecycleHelper(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	public void register(ActivityCallback callback) {
		this.callback = callback;
	}

	public void pause() {
		resumedCount--;
		handler.postDelayed(backgroundCheck, 1000);
	}

	public void resume() {
		resumedCount++;
		handler.removeCallbacks(backgroundCheck);
	}
}
