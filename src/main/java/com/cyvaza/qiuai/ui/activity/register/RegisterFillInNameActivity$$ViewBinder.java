/*
 * Looks up the toolbar, title, reload icon, nickname box and confirm button in
 * RegisterFillInNameActivity's layout, and assigns each to its field after casting it to the
 * declared type. No listeners are attached here; the activity wires the confirm button itself.
 * unbind sets all five fields back to null.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.view.View;

import com.cyvaza.qiuai.R;

/**
 * 注册后填写昵称的页面
 */
public class RegisterFillInNameActivity$$ViewBinder implements butterknife.ButterKnife.ViewBinder<com.cyvaza.qiuai.ui.activity.register.RegisterFillInNameActivity> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final com.cyvaza.qiuai.ui.activity.register.RegisterFillInNameActivity target, Object source) {

    // 填写昵称Toolbar
    View view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

    // 填写昵称title
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

    // 刷新按钮
    view = finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload'");
    target.ivReload = finder.castView(view, R.id.iv_reload, "field 'ivReload'");

    // 名字的输入框
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.et_nick_name, "field 'etNickName'");

    // 确定按钮
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  @Override public void unbind(com.cyvaza.qiuai.ui.activity.register.RegisterFillInNameActivity target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.ivReload = null;
    target.etNickName = null;
    target.btnConfirm = null;
  }
}
