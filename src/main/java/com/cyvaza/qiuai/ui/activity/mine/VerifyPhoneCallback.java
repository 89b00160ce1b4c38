/*
 * Handles the reply to submitting a phone verification code. Status 1 confirms by toast and has
 * the activity reload its authentication state; any other status shows the server's statusDetail
 * text, while network failures are ignored and bad JSON is only logged.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.widget.Toast;

import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

class VerifyPhoneCallback extends BaseRequestCallback {
    final AuthenticationPhoneActivity activity;

    VerifyPhoneCallback(AuthenticationPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onFinish() {
        // The base class's hook runs first, then the shared loading dialog is shown or hidden.
        super.onFinish();
        this.activity.loadingDialog.show(this.activity.getSupportFragmentManager(), "");
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object response) {
        try {
            String body = (String) response;
            JSONObject jsonObject = new JSONObject(body);
            int status = JsonUtil.getInt("status", jsonObject);
            if (1 == status) {
                Toast.makeText(this.activity.context, "\u624b\u673a\u8ba4\u8bc1\u6210\u529f", Toast.LENGTH_SHORT).show();
                // The reload refreshes the screen's state rather than closing it.
                this.activity.loadAuthState();
            } else {
                String detail = JsonUtil.getString("statusDetail", jsonObject);
                Toast.makeText(this.activity.context, detail, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
