/*
 * Binds and releases UserInfoActivity's nine annotated views for ButterKnife. bind looks up each
 * id in the given source, failing with an error that names the field if a view is missing, and
 * casts it into the matching field; unbind nulls the same fields so the activity no longer holds
 * its views.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class UserInfoActivity$$ViewBinder implements ButterKnife.ViewBinder<UserInfoActivity> {
  /**
   * source is the activity itself when ButterKnife.bind(this) is called.
   */
  @Override public void bind(ButterKnife.Finder finder, final UserInfoActivity target, Object source) {
    View view;
    // The view variable is reused for each lookup; castView converts the found view to the field's
    // type, and a wrong type also fails with the field name.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_authentication_phone, "field 'rlAuthenticationPhone'");
    target.rlAuthenticationPhone = finder.castView(view, R.id.rl_authentication_phone, "field 'rlAuthenticationPhone'");
    view = finder.findRequiredView(source, R.id.rl_user_id, "field 'rlUserId'");
    target.rlUserId = finder.castView(view, R.id.rl_user_id, "field 'rlUserId'");
    view = finder.findRequiredView(source, R.id.rl_password, "field 'rlPassword'");
    target.rlPassword = finder.castView(view, R.id.rl_password, "field 'rlPassword'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
    view = finder.findRequiredView(source, R.id.tv_password, "field 'tvPassword'");
    target.tvPassword = finder.castView(view, R.id.tv_password, "field 'tvPassword'");
    view = finder.findRequiredView(source, R.id.tv_modify_password, "field 'tvModifyPassword'");
    target.tvModifyPassword = finder.castView(view, R.id.tv_modify_password, "field 'tvModifyPassword'");
    view = finder.findRequiredView(source, R.id.tv_authentication_phone_num, "field 'tvAuthenticationPhoneNum'");
    target.tvAuthenticationPhoneNum = finder.castView(view, R.id.tv_authentication_phone_num, "field 'tvAuthenticationPhoneNum'");
  }

  /**
   * Clears the same nine fields bind set, in the same order; a field added to bind must be added
   * here too.
   */
  @Override public void unbind(UserInfoActivity target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.rlAuthenticationPhone = null;
    target.rlUserId = null;
    target.rlPassword = null;
    target.tvUserId = null;
    target.tvPassword = null;
    target.tvModifyPassword = null;
    target.tvAuthenticationPhoneNum = null;
  }
}
