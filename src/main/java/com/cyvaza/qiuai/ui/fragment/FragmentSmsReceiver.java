/*
 * Same check as the settings receiver, but the toast uses the broadcast's context and the held
 * fragment is never read; only RESULT_OK counts as success.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Tells how sending the SMS ended.
 */
class FragmentSmsReceiver extends BroadcastReceiver {
	final WebBaseFragment fragment;

	FragmentSmsReceiver(WebBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Toast.makeText(context, getResultCode() == Activity.RESULT_OK ? "指令发送成功" : "指令发送失败", Toast.LENGTH_SHORT).show();
	}
}
