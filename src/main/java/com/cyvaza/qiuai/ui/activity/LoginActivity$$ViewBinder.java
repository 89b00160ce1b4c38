/*
 * Binds the four views of the login screen to LoginActivity's fields, and clears them again. bind
 * looks up each id in source with findRequiredView, which raises an error quoting the field text
 * when the id is missing, then casts the view to the field's type. unbind nulls the same four
 * fields so the activity stops holding its views. bind can only run once the layout holding these
 * ids is in place.
 */
package com.cyvaza.qiuai.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

public class LoginActivity$$ViewBinder implements ViewBinder<LoginActivity> {
  @Override public void bind(final Finder finder, final LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_account, "field 'etAccount'");
    target.etAccount = finder.castView(view, R.id.et_account, "field 'etAccount'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
  }

  @Override public void unbind(LoginActivity target) {
    target.etAccount = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.btnRegister = null;
  }
}
