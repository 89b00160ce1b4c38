/*
 * Parses the version check reply for the main screen. When the server reports status 1 and an
 * update code of "2", it asks the activity to show the update dialog with the new version and
 * download URL. Failed requests and malformed JSON produce no dialog.
 */
package com.cyvaza.qiuai.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;

import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.JsonUtil;
import com.orhanobut.logger.Logger;

class VersionCheckCallback extends BaseRequestCallback {

    final MainActivity activity;

    VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
    }

    @Override
    public void onSuccess(Object responseInfo) {
        String response = (String) responseInfo;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Any status other than 1 ends here without reading the other fields.
            if (JsonUtil.getInt("status", jsonObject) == 1) {
                String updateFlag = JsonUtil.getString("retcode", jsonObject);
                String newVersion = JsonUtil.getString("ver", jsonObject);
                String downloadUrl = JsonUtil.getString("url", jsonObject);
                JsonUtil.getString("size", jsonObject);
                JsonUtil.getString("content", jsonObject);
                Logger.i(updateFlag, new Object[0]);
                // Only retcode "2" asks for an update; "0" and "1" need nothing
                if ("2".equals(updateFlag)) {
                    activity.showUpdateDialog(newVersion, true, downloadUrl);
                }
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only logged.
            e.printStackTrace();
        }
    }
}
