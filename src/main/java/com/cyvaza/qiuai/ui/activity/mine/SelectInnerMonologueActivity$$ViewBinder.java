/*
 * Fills SelectInnerMonologueActivity's toolbar, title, list and confirm-text fields from the
 * layout by view ID, casting each to its field's type; unbind sets the same four fields back to
 * null.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class SelectInnerMonologueActivity$$ViewBinder<T extends SelectInnerMonologueActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when an ID is absent, so a layout missing
    // any of these views stops the binding instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view_inner_monologue, "field 'recyclerViewInnerMonologue'");
    target.recyclerViewInnerMonologue = finder.castView(view, R.id.recycler_view_inner_monologue, "field 'recyclerViewInnerMonologue'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.recyclerViewInnerMonologue = null;
    target.tvSetting = null;
  }
}
