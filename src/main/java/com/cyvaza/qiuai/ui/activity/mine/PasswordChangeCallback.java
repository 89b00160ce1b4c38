/*
 * Handles the password-change response for ModifyPasswordActivity, using the new password the
 * callback was created with. A status of 13 counts as success: the password is stored in memory
 * and in the saved login state, result 4100 is set, and the screen closes. Any other status shows
 * the server's statusDetail as a toast and keeps the screen open.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.widget.Toast;

import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.JsonUtil;
import com.cyvaza.qiuai.util.LoginStateHelper;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordChangeCallback extends BaseRequestCallback {
    final ModifyPasswordActivity activity;
    final String password;

    PasswordChangeCallback(ModifyPasswordActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int status, String statusDetail) {

    }

    @Override
    public void onSuccess(Object response) {
        try {
            JSONObject jsonObject = new JSONObject((String) response);
            int status = JsonUtil.getInt("status", jsonObject);
            if (13 == status) {
                Toast.makeText(activity.context, "修改成功", Toast.LENGTH_SHORT).show();

                // Both copies are updated so the in-memory user and the saved login keep the same
                // password.
                CurrentUser.getUser().setPassword(password);
                LoginStateHelper.savePassword(password);

                activity.setResult(4100);
                activity.finish();
            } else {
                String statusDetail = JsonUtil.getString("statusDetail", jsonObject);
                Toast.makeText(activity.context, statusDetail, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.loadingDialog.show(activity.getSupportFragmentManager(), "");
    }
}
