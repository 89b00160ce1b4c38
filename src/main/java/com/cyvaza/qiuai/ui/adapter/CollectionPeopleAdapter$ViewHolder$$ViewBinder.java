/*
 * Binds the four views of a saved-person row, which ButterKnife finds by this class's name when
 * ViewHolder calls ButterKnife.bind.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

public class CollectionPeopleAdapter$ViewHolder$$ViewBinder<T extends CollectionPeopleAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each view is found by id in the row and cast to the field's type; the quoted name labels the
   * field if a required view is missing.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_age_and_height, "field 'tvAgeAndHeight'");
    target.tvAgeAndHeight = finder.castView(view, R.id.tv_age_and_height, "field 'tvAgeAndHeight'");
    view = finder.findRequiredView(source, R.id.tv_education_and_city, "field 'tvEducationAndCity'");
    target.tvEducationAndCity = finder.castView(view, R.id.tv_education_and_city, "field 'tvEducationAndCity'");
  }

  /**
   * Releases all four view references taken in bind.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvAgeAndHeight = null;
    target.tvEducationAndCity = null;
  }
}
