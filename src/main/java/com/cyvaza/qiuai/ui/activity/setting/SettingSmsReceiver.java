/*
 * A broadcast receiver bound to the settings screen; the toast uses the activity as context, and
 * any result code other than RESULT_OK counts as failure.
 */
package com.cyvaza.qiuai.ui.activity.setting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Tells how sending the SMS ended.
 */
class SettingSmsReceiver extends BroadcastReceiver {

	final SettingActivity activity;

	SettingSmsReceiver(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(activity, getResultCode() == Activity.RESULT_OK ? "指令发送成功" : "指令发送失败", Toast.LENGTH_SHORT).show();
	}
}
