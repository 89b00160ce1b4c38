/*
 * Holds the desktop and the address given when the dialog was built; the dialog's id argument is
 * ignored, so every confirm opens that same address with ACTION_VIEW.
 */
package com.cyvaza.qiuai.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.cyvaza.qiuai.util.DialogHelper;

/**
 * Confirmed: the website opens in the browser.
 */
class WebsiteConfirmListener implements DialogHelper.ConfirmListener {
	final DesktopActivity activity;
	final String website;

	WebsiteConfirmListener(DesktopActivity activity, String website) {
		this.activity = activity;
		this.website = website;
	}

	@Override
	public void onConfirm(int id) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(website)));
	}
}
