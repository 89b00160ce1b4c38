/*
 * Shows the welcome layout and, on creation, posts one delayed message to WelcomeHandler, which
 * decides what happens after the splash. onPause and onResume report leaving and entering the
 * welcome page to statistics under the act_welcome name and code 104000, using true on pause and
 * false on resume.
 */
package com.cyvaza.qiuai.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.StatisticsUtil;

public class WelcomeActivity  extends BaseActivity {
	/**
	 * The only message id this activity posts to splashHandler.
	 */
	private final int splashMessageId = 1;
	private Handler splashHandler = new WelcomeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// WelcomeHandler receives splashMessageId 2000 ms after creation.
		splashHandler.sendEmptyMessageDelayed(splashMessageId, 2000L);
	}

	@Override
	protected View getContentView() {
		return View.inflate(this,R.layout.act_welcome,null);
	}
	

	@Override
	protected void initTitleBar(ImageView btn_left, TextView txt_title) {
		
	}

	@Override
	protected void initViews() {
		
	}

	@Override
	protected void onPause() {
		super.onPause();

		StatisticsUtil.trackPageByName(getString(R.string.act_welcome), 104000,
				true);
	}

	@Override
	protected void onResume() {
		super.onResume();

		StatisticsUtil.trackPageByName(getString(R.string.act_welcome), 104000,
				false);
	}
}
