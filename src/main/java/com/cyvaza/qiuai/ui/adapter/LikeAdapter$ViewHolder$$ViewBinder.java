/*
 * Binds the avatar ImageView and greeting TextView of LikeAdapter.ViewHolder by id from the row
 * view, with both views required.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class LikeAdapter$ViewHolder$$ViewBinder<T extends LikeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_user, "field 'ivUser'");
    target.ivUser = (ImageView) finder.castView(view, R.id.iv_user, "field 'ivUser'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_sayhello, "field 'tvUserSayhello'");
    target.tvUserSayhello = (TextView) finder.castView(view, R.id.tv_user_sayhello, "field 'tvUserSayhello'");
  }

  /**
   * Nulls both fields so the holder no longer references the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivUser = null;
    target.tvUserSayhello = null;
  }
}
