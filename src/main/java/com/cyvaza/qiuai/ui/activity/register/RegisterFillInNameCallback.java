/*
 * Handles the reply to the nickname submit on RegisterFillInNameActivity. The reply string is
 * parsed as JSON. Status 1 moves on to photo upload, and any other status shows the server's
 * statusDetail in a short toast.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.widget.Toast;

import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterFillInNameCallback extends BaseRequestCallback {
  final RegisterFillInNameActivity activity;


  RegisterFillInNameCallback(RegisterFillInNameActivity activity) {
    super();
    this.activity = activity;
  }

  @Override public void onStart() {
    activity.loadingDialog.dismiss();
  }

  @Override public void onFailure(int code, String errMsg) {

  }

  @Override public void onSuccess(Object data) {
    try {
      JSONObject jsonObject = new JSONObject((String) data);
      int status = JsonUtil.getInt("status", jsonObject);
      if (1 == status) {
        // Unlike the sex-based branch on the first registration screen, every user goes on to
        // photo upload here.
        ActivityNavigator.navigate(activity, RegisterUploadPhotoActivity.class);
      } else {
        String statusDetail = JsonUtil.getString("statusDetail", jsonObject);
        Toast.makeText(activity.context, statusDetail, Toast.LENGTH_SHORT).show();
      }
    } catch (JSONException e) {
      // A reply that cannot be parsed is only printed, and the user sees no message.
      e.printStackTrace();
    }
  }

  @Override public void onFinish() {
    activity.loadingDialog.show(activity.getSupportFragmentManager(), "");
  }
}
