/*
 * Click listener holding the settings screen; a click ends only that screen, leaving earlier
 * screens on the back stack.
 */
package com.cyvaza.qiuai.ui.activity.setting;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final SettingActivity activity;

	BackClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Finishes the screen.
		activity.finish();
	}
}
