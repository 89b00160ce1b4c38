/*
 * Plain click listener, with no debounce, that asks RegisterFillInNameActivity to submit the
 * entered nickname on every click.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.view.View;

class RegisterFillInNameClickListener implements View.OnClickListener {
  final RegisterFillInNameActivity activity;


  RegisterFillInNameClickListener(RegisterFillInNameActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.submitNickName();
  }
}
