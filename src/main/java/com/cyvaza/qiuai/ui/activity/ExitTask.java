/*
 * The stop broadcast is sent from the AsyncTask's background thread, and the desktop is finished
 * only in onPostExecute, on the main thread, after that send has returned.
 */
package com.cyvaza.qiuai.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;

/**
 * Leaving the desktop: stops the statistics service, then closes the screen.
 */
class ExitTask extends AsyncTask<Void, Void, Void> {
	final DesktopActivity activity;

	ExitTask(DesktopActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.sendBroadcast(new Intent("com.cyvaza.j_libs.statistics.cyvaza.J_CyvaZaStatisticsService.stop"));
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.finish();
	}
}
