/*
 * Binds the four views of an admin mail row, which ButterKnife finds by this class's name when
 * ViewHolder calls ButterKnife.bind.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

public class AdminMailAdapter$ViewHolder$$ViewBinder<T extends AdminMailAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each view is looked up by id in the item view and cast to the field's type. The quoted field
   * name appears in ButterKnife's error if a required view is missing.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_admin_date, "field 'tvAdminDate'");
    target.tvAdminDate = finder.castView(view, R.id.tv_admin_date, "field 'tvAdminDate'");
    view = finder.findRequiredView(source, R.id.tv_admin_title, "field 'tvAdminTitle'");
    target.tvAdminTitle = finder.castView(view, R.id.tv_admin_title, "field 'tvAdminTitle'");
    view = finder.findRequiredView(source, R.id.tv_admin_content, "field 'tvAdminContent'");
    target.tvAdminContent = finder.castView(view, R.id.tv_admin_content, "field 'tvAdminContent'");
    view = finder.findRequiredView(source, R.id.iv_admin_getfare, "field 'ivAdminGetfare'");
    target.ivAdminGetfare = finder.castView(view, R.id.iv_admin_getfare, "field 'ivAdminGetfare'");
  }

  /**
   * Clears the same four fields that bind set, so the holder no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.tvAdminDate = null;
    target.tvAdminTitle = null;
    target.tvAdminContent = null;
    target.ivAdminGetfare = null;
  }
}
