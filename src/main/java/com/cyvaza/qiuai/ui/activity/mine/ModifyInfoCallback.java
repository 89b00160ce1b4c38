/*
 * Handles the response to a user-info change in ModifyUserInfoActivity. The status in the JSON
 * string decides between a success toast with a reload and a toast carrying the server's
 * statusDetail. JSON parse errors are only printed.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.widget.Toast;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ModifyInfoCallback extends BaseRequestCallback {
    final ModifyUserInfoActivity activity;

    ModifyInfoCallback(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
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
            // On success, result code 6100 is set but the activity is not finished, so the user
            // stays on the screen with the reloaded data.
            if (1 == status) {
                Toast.makeText(activity.context, R.string.modify_info_success, Toast.LENGTH_SHORT).show();
                activity.loadUserInfo();
                activity.setResult(6100);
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
        activity.loadingDialog.show(activity.getSupportFragmentManager(), "");
    }
}
