/*
 * Loads the registration questions. When a JSON reply has status 1, each entry in its data array
 * becomes a RegisterProblemItem and is appended to the activity's problemItems list, and then the
 * first question is shown.
 */
package com.cyvaza.qiuai.ui.activity.register;

import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.util.JsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterProblemListCallback extends BaseRequestCallback {
  final RegisterProblemActivity activity;


  RegisterProblemListCallback(RegisterProblemActivity activity) {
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
      // Any other status is ignored silently, with no change to the list and no message.
      if (JsonUtil.getInt("status", jsonObject) == 1) {
        JSONArray problemArray = JsonUtil.getJSONArray("data", jsonObject);
        // Entries are read in order, so the list keeps the server's order. Items are added, not
        // replaced, so a repeat load keeps the earlier ones as well.
        for (int i = 0; i < problemArray.length(); i++) {
          JSONObject problemObject = problemArray.getJSONObject(i);
          RegisterProblemItem problemItem = new RegisterProblemItem(activity);
          problemItem.setName(JsonUtil.getString("name", problemObject));
          problemItem.setLocation(JsonUtil.getString("location", problemObject));
          problemItem.setUrl(JsonUtil.getString("url", problemObject));
          problemItem.setItem(JsonUtil.getString("item", problemObject));
          activity.problemItems.add(problemItem);
        }
        // This runs once after the loop, even when the array is empty.
        activity.showNextProblem();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override public void onFinish() {
    activity.loadingDialog.show(activity.getSupportFragmentManager(), "");
  }
}
