/*
 * Turns the picked option index into an age string for RegisterActivity_back; the month and day
 * indexes are ignored.
 */
package com.cyvaza.qiuai.ui.activity.register;

import com.bigkoo.pickerview.OptionsPopupWindow;

class RegisterBackAgePickerListener implements OptionsPopupWindow.OnOptionsSelectListener {
  final RegisterActivity_back activity;


  RegisterBackAgePickerListener(RegisterActivity_back activity) {
    this.activity = activity;
  }

  /**
   * Example: index 0 gives "18", and index 12 gives "30".
   */
  @Override public void onOptionsSelect(int year, int month, int day) {
    // The first option stands for age 18
    activity.updateAge(String.valueOf(year + 18));
  }
}
