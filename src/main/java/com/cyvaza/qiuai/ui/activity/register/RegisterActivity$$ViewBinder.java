/*
 * Connects RegisterActivity's annotated fields to the views in its inflated layout, and sends
 * clicks from three of them to its onClick. bind looks up each id, casts the view to the field's
 * type and stores it. For the login link and the two sex buttons it also attaches a debouncing
 * listener that passes on the clicked view, so onClick's switch on getId picks the branch. unbind
 * clears the same five fields.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.view.View;

import com.cyvaza.qiuai.R;

/**
 * 首次注册选择性别的页面
 */
public class RegisterActivity$$ViewBinder implements butterknife.ButterKnife.ViewBinder<com.cyvaza.qiuai.ui.activity.register.RegisterActivity> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final com.cyvaza.qiuai.ui.activity.register.RegisterActivity target, Object source) {

    // recycler_view
    View view = finder.findRequiredView(source, R.id.rv_register, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_register, "field 'mRecyclerView'");

    // 女生
    view = finder.findRequiredView(source, R.id.btn_girlfriend, "field 'btnGirlfriend' and method 'onClick'");
    target.btnGirlfriend = finder.castView(view, R.id.btn_girlfriend, "field 'btnGirlfriend'");
    // The debouncing listener drops a rapid repeat click, so a quick double tap on a sex button
    // does not send a second registration at once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });

    // 男生
    view = finder.findRequiredView(source, R.id.btn_boyfriend, "field 'btnBoyfriend' and method 'onClick'");
    target.btnBoyfriend = finder.castView(view, R.id.btn_boyfriend, "field 'btnBoyfriend'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });

    // 跳转登录
    view = finder.findRequiredView(source, R.id.tv_jump_login, "field 'tvJumpLogin' and method 'onClick'");
    target.tvJumpLogin = finder.castView(view, R.id.tv_jump_login, "field 'tvJumpLogin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });

    //  背景
    target.ivbg = finder.castView(finder.findRequiredView(source, R.id.iv_bg, "field 'ivbg'"), R.id.iv_bg, "field 'ivbg'");
  }

  @Override public void unbind(com.cyvaza.qiuai.ui.activity.register.RegisterActivity target) {
    // Clears every field set in bind, so the activity stops referencing its views after unbinding.
    target.mRecyclerView = null;
    target.btnGirlfriend = null;
    target.btnBoyfriend = null;
    target.tvJumpLogin = null;
    target.ivbg = null;
  }
}
