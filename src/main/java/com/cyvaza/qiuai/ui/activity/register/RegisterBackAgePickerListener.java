package com.cyvaza.qiuai.ui.activity.register;

import com.bigkoo.pickerview.b_2;

class RegisterBackAgePickerListener implements b_2 {
  final RegisterActivity_back activity;


  RegisterBackAgePickerListener(RegisterActivity_back activity) {
    this.activity = activity;
  }

  @Override public void a(int year, int month, int day) {
    // The first option stands for age 18
    activity.updateAge(String.valueOf(year + 18));
  }
}
