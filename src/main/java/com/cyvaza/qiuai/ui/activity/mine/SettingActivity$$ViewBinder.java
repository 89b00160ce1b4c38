/*
 * Wires SettingActivity's four clickable rows, its title text and its toolbar to views looked up
 * by ID in the activity's layout, casting each to its field type; unbind nulls all six fields, so
 * the activity drops its view references.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted field name if the ID is absent, so an incomplete
    // layout stops the binding at the first missing view.
    view = finder.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo'");
    target.rlUserInfo = finder.castView(view, R.id.rl_user_info, "field 'rlUserInfo'");
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout'");
    target.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'");
    view = finder.findRequiredView(source, R.id.rl_check_update, "field 'rlCheckUpdate'");
    target.rlCheckUpdate = finder.castView(view, R.id.rl_check_update, "field 'rlCheckUpdate'");
    view = finder.findRequiredView(source, R.id.rl_logout, "field 'rlLogout'");
    target.rlLogout = finder.castView(view, R.id.rl_logout, "field 'rlLogout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Clears the fields in the same order bind set them.
   */
  @Override public void unbind(T target) {
    target.rlUserInfo = null;
    target.rlAbout = null;
    target.rlCheckUpdate = null;
    target.rlLogout = null;
    target.tvTitle = null;
    target.toolbar = null;
  }
}
