/*
 * Handles the reply to a request for a phone verification code. Status 1 schedules the activity's
 * countdown task and confirms by toast; status 2 and any other status show a toast and restore the
 * get-code button and description text, as a network failure does. Unparsable bodies are only
 * logged.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.widget.Toast;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeCallback extends BaseRequestCallback {
    final AuthenticationPhoneActivity activity;

    SendCodeCallback(AuthenticationPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        // As a refused request: the user may ask for a code again.
        Toast.makeText(this.activity.context, "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25", Toast.LENGTH_SHORT).show();
        // Resets the button to its unselected, enabled, initial-label state; the same four steps
        // repeat below for each non-1 status.
        this.activity.tvIdentifyingCodeSend.setText(R.string.authentication_phone_description);
        this.activity.btnGetIdentifyingCode.setSelected(false);
        this.activity.btnGetIdentifyingCode.setEnabled(true);
        this.activity.btnGetIdentifyingCode.setText(R.string.authentication_phone_get_identifying_code);
    }

    @Override
    public void onFinish() {
        // The base callback's hook runs first, then the shared loading dialog is shown or hidden.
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
            int status = JsonUtil.getInt("status", new JSONObject((String) response));
            if (1 == status) {
                // Schedules countdownTask once, 1000 ms from now, on the activity's handler.
                this.activity.handler.postDelayed(this.activity.countdownTask, 1000L);
                Toast.makeText(this.activity.context, "\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f", Toast.LENGTH_SHORT).show();
            } else if (2 == status) {
                Toast.makeText(this.activity.context,
                        "\u8be5\u624b\u673a\u53f7\u5df2\u7ecf\u5728\u53e6\u4e00\u4e2a\u8d26\u53f7\u8ba4\u8bc1\u8fc7\u4e86\uff0c\u8bf7\u6362\u4e2a\u53f7\u7801",
                        0).show();
                this.activity.tvIdentifyingCodeSend.setText(R.string.authentication_phone_description);
                this.activity.btnGetIdentifyingCode.setSelected(false);
                this.activity.btnGetIdentifyingCode.setEnabled(true);
                this.activity.btnGetIdentifyingCode.setText(R.string.authentication_phone_get_identifying_code);
            } else {
                Toast.makeText(this.activity.context, "\u9a8c\u8bc1\u7801\u53d1\u9001\u5931\u8d25", Toast.LENGTH_SHORT).show();
                this.activity.tvIdentifyingCodeSend.setText(R.string.authentication_phone_description);
                this.activity.btnGetIdentifyingCode.setSelected(false);
                this.activity.btnGetIdentifyingCode.setEnabled(true);
                this.activity.btnGetIdentifyingCode.setText(R.string.authentication_phone_get_identifying_code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
