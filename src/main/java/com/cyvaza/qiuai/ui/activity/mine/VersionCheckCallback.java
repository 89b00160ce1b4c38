/*
 * Handles the reply to a version check on the settings screen. Only a status of 1 is read; its
 * retcode says whether the app is current (0) or an update exists (1 or 2), in which case the
 * version and download URL go to showUpdateDialog. Failures are ignored and bad JSON is only
 * logged.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.widget.Toast;

import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

class VersionCheckCallback extends BaseRequestCallback {
    final SettingActivity activity;

    VersionCheckCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onFinish() {
        this.activity.loadingDialog.show(this.activity.getSupportFragmentManager(), "");
    }

    @Override
    public void onStart() {
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object response) {
        try {
            String body = (String) response;
            JSONObject jsonObject = new JSONObject(body);
            int status = JsonUtil.getInt("status", jsonObject);
            // A status other than 1 shows nothing to the user.
            if (status == 1) {
                String retcode = JsonUtil.getString("retcode", jsonObject);
                String version = JsonUtil.getString("ver", jsonObject);
                String url = JsonUtil.getString("url", jsonObject);
                JsonUtil.getString("size", jsonObject);
                JsonUtil.getString("content", jsonObject);
                // retcode is compared as a string; any value other than 0, 1 or 2 produces no
                // feedback.
                if ("0".equals(retcode)) {
                    Toast.makeText(this.activity.context, "已经是最新版本了", Toast.LENGTH_SHORT).show();
                } else if ("1".equals(retcode)) {
                    this.activity.showUpdateDialog(url, false, version);
                } else if ("2".equals(retcode)) {
                    this.activity.showUpdateDialog(url, false, version);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
