/*
 * Touch blocker for a RecyclerView on the registration screen.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

class RegisterActivityTouchInterceptor implements RecyclerView.OnItemTouchListener {
  final RegisterActivity activity;


  RegisterActivityTouchInterceptor(RegisterActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
    // Returning true claims every touch event, so the list's children never get them; since
    // onTouchEvent is empty, taps and scrolls are swallowed.
    return true;
  }

  @Override
  public void onTouchEvent(RecyclerView rv, MotionEvent e) {

  }

  @Override
  public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

  }
}
