/*
 * Binds RegisterActivity_back's password box, its two sex buttons and its login link to their
 * layout ids, casting each view to the field's type. Unlike the grid screen's binder it attaches
 * no listeners, because the activity makes itself the click listener in setupListeners. unbind
 * nulls the same four fields.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.view.View;

import com.cyvaza.qiuai.R;

/**
 * 首次注册选择性别的页面
 */
public class RegisterActivity_back$$ViewBinder implements butterknife.ButterKnife.ViewBinder<com.cyvaza.qiuai.ui.activity.register.RegisterActivity_back> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final com.cyvaza.qiuai.ui.activity.register.RegisterActivity_back target, Object source) {

    // 注册密码
    View view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");

    // 女生
    view = finder.findRequiredView(source, R.id.btn_girlfriend, "field 'btnGirlfriend'");
    target.btnGirlfriend = finder.castView(view, R.id.btn_girlfriend, "field 'btnGirlfriend'");

    // 男生
    view = finder.findRequiredView(source, R.id.btn_boyfriend, "field 'btnBoyfriend'");
    target.btnBoyfriend = finder.castView(view, R.id.btn_boyfriend, "field 'btnBoyfriend'");

    // 跳转到登陆页面
    view = finder.findRequiredView(source, R.id.tv_jump_login, "field 'tvJumpLogin'");
    target.tvJumpLogin = finder.castView(view, R.id.tv_jump_login, "field 'tvJumpLogin'");
  }

  @Override public void unbind(com.cyvaza.qiuai.ui.activity.register.RegisterActivity_back target) {
    // Clearing the fields drops the activity's references to its views.
    target.etPassword = null;
    target.btnGirlfriend = null;
    target.btnBoyfriend = null;
    target.tvJumpLogin = null;
  }
}
