/*
 * Exposed to the settings page's script; the call only schedules work on the main thread, so the
 * page gets no result back.
 */
package com.cyvaza.qiuai.ui.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.request.DataFetcher;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.DialogHelper;
import com.cyvaza.qiuai.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's "check version": asks the server; a new version (retcode "1" or "2") is offered in a
 * dialog that opens its download page.
 */
class CheckVersionBridge {

	final SettingActivity activity;

	CheckVersionBridge(SettingActivity activity) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void checkVersion() {
		// JavaScript interface methods run on a WebView background thread, so the fetch and any
		// dialog it leads to are started on the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new DataFetcher().fetch(new BaseRequestCallback() {
					@Override
					public void onSuccess(Object responseInfo) {
						try {
							// The reply is cast to String; any other type throws
							// ClassCastException, which the JSONException catch does not cover.
							JSONObject json = new JSONObject((String) responseInfo);
							String updateFlag = JsonUtil.getString("retcode", json);
							// Read before the flag check and kept final so the confirm listener
							// can open it later.
							final String url = JsonUtil.getString("url", json);
							// Any other retcode, or none at all, shows nothing.
							if ("1".equals(updateFlag) || "2".equals(updateFlag)) {
								DialogHelper.showDialog(0, activity, R.string.app_name, JsonUtil.getString("content", json),
										new DialogHelper.ConfirmListener() {
											@Override
											public void onConfirm(int id) {
												activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
											}
										});
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
	}
}
