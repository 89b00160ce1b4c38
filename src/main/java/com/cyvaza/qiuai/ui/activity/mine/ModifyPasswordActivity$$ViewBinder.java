/*
 * Connects ModifyPasswordActivity's view fields to the views in its inflated layout, and
 * disconnects them again. ButterKnife.bind in the activity leads to bind, and unbind sets every
 * field that bind assigned back to null.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks up the view by ID, failing with the quoted field name if the layout
    // lacks it, then casts it to the field's declared type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.et_confirm_new_password, "field 'etConfirmNewPassword'");
    target.etConfirmNewPassword = finder.castView(view, R.id.et_confirm_new_password, "field 'etConfirmNewPassword'");
    view = finder.findRequiredView(source, R.id.btn_save_new_password, "field 'btnSaveNewPassword'");
    target.btnSaveNewPassword = finder.castView(view, R.id.btn_save_new_password, "field 'btnSaveNewPassword'");
  }

  /**
   * Nulls the same five fields that bind assigned, so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.etNewPassword = null;
    target.etConfirmNewPassword = null;
    target.btnSaveNewPassword = null;
  }
}
