/*
 * Handles the server reply to a RegisterActivity_back request. The reply is parsed as JSON. A
 * status of 1 sends the user on to the next registration screen, and any other status shows the
 * server's statusDetail as a toast.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.widget.Toast;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.util.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterBackResponseCallback extends BaseRequestCallback {
  final RegisterActivity_back activity;


  RegisterBackResponseCallback(RegisterActivity_back activity) {
    super();
    this.activity = activity;
  }

  @Override public void onStart() {

  }

  @Override public void onFailure(int code, String errMsg) {

  }

  /**
   * The data must be a JSON string. Parse errors are printed and a short message is shown, and
   * the user stays on this screen.
   */
  @Override public void onSuccess(Object data) {
    try {
      JSONObject jsonObject = new JSONObject((String) data);
      int status = JsonUtil.getInt("status", jsonObject);
      if (1 == status) {
        // Sex "m" goes straight to photo upload; every other value, null included, goes to the
        // nickname screen first.
        if ("m".equals(activity.sex)) {
          ActivityNavigator.navigate(activity, RegisterUploadPhotoActivity.class);
        } else {
          ActivityNavigator.navigate(activity, RegisterFillInNameActivity.class);
        }
      } else {
        // The server's own text is shown as it comes, so whatever statusDetail holds is what the
        // user reads.
        String statusDetail = JsonUtil.getString("statusDetail", jsonObject);
        Toast.makeText(activity.context, statusDetail, Toast.LENGTH_SHORT).show();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      Toast.makeText(activity.context, R.string.parse_error, Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onFinish() {

  }
}
