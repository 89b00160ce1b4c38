package com.cyvaza.qiuai.ui.activity.register;

import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.net.BaseRequestCallback;

class RegisterBackSexCallback extends BaseRequestCallback {
  final RegisterActivity_back activity;


  RegisterBackSexCallback(RegisterActivity_back activity) {
    super();
    this.activity = activity;
  }

  @Override public void onStart() {
    activity.loadingDialog.dismiss();
  }

  @Override public void onFailure(int code, String errMsg) {

  }

  @Override public void onSuccess(Object data) {
    // The data must be an Integer: null fails on unboxing and other types fail on the cast.
    switch ((Integer) data) {
      // Only status 1 stores the chosen sex and opens the age picker, and other values are
      // ignored.
      case 1:
        CurrentUser.getUser().setSex(activity.sex);
        activity.showAgePicker();
        break;
      default:
        break;
    }
  }

  @Override public void onFinish() {
    activity.loadingDialog.show(activity.getSupportFragmentManager(), "");
  }
}
