package com.cyvaza.qiuai.ui.activity.setting;

import com.cyvaza.qiuai.util.DialogHelper;

/**
 * Confirmed: the message goes by SMS to the number the dialog was shown with.
 */
class SmsConfirmCallback implements DialogHelper.ConfirmListener {

	final SettingActivity activity;
	final String msg;

	SmsConfirmCallback(SettingActivity activity, String msg) {
		this.activity = activity;
		this.msg = msg;
	}

	@Override
	public void onConfirm(int contact) {
		activity.sendSms(String.valueOf(contact), msg);
	}
}
