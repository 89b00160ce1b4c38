/*
 * Debounced click handler: each click that gets past the debounce goes straight to
 * RegisterActivity.onClick with the clicked view, and the activity picks the action.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterActivityClickListenerThree extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;
  final RegisterActivity activity;


  RegisterActivityClickListenerThree(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
