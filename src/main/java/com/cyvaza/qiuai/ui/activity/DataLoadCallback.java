package com.cyvaza.qiuai.ui.activity;

import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * When the version reply offers a new version (retcode "1" or "2"), the desktop asks to open its
 * download page.
 */
class DataLoadCallback extends BaseRequestCallback {
	final DesktopActivity activity;

	DataLoadCallback(DesktopActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object responseInfo) {
		try {
			JSONObject json = new JSONObject((String) responseInfo);
			String updateFlag = JsonUtil.getString("retcode", json);
			if ("1".equals(updateFlag) || "2".equals(updateFlag)) {
				activity.showConfirmDialog(0, JsonUtil.getString("url", json), JsonUtil.getString("content", json));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
