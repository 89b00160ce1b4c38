/*
 * Reacts to every intent delivered to it, without checking the action or extras, by calling
 * stopSelf on the service it was built with.
 */
package com.cyvaza.j_libs.statistics.cyvaza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The stop broadcast ends the service.
 */
class StopReceiver extends BroadcastReceiver {
	final J_CyvaZaStatisticsService service;

	StopReceiver(J_CyvaZaStatisticsService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		service.stopSelf();
	}
}
