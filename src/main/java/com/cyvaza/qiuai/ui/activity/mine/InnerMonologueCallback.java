/*
 * Handles the reply to saving the chosen inner-monologue note. A JSON status of 1 confirms with a
 * toast, returns result code 1011 to the caller and closes the screen; any other status shows the
 * server's statusDetail text. Network failures are ignored and bad JSON is only logged.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.widget.Toast;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

class InnerMonologueCallback extends BaseRequestCallback {
    final SelectInnerMonologueActivity activity;

    InnerMonologueCallback(SelectInnerMonologueActivity activity) {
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
            if (1 == status) {
                Toast.makeText(this.activity.context, R.string.modify_info_success, Toast.LENGTH_SHORT).show();
                // 1011 is the result code the starting screen receives after a successful change.
                this.activity.setResult(1011);
                this.activity.finish();
            } else {
                // The server's own detail text is shown as the reason.
                String detail = JsonUtil.getString("statusDetail", jsonObject);
                Toast.makeText(this.activity.context, detail, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
