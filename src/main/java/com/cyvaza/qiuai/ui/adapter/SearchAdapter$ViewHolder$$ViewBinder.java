/*
 * Generated ButterKnife binder for SearchAdapter.ViewHolder: bind finds each of the five
 * search-row views by id and stores it, cast to its field's type, in the matching field. unbind
 * clears the same five fields.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class SearchAdapter$ViewHolder$$ViewBinder<T extends SearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing one of these ids throws here with the quoted
    // field name instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.iv_user_search, "field 'ivUser'");
    target.ivUser = finder.castView(view, R.id.iv_user_search, "field 'ivUser'");
    view = finder.findRequiredView(source, R.id.tv_name_search, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name_search, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_age_height, "field 'tvAgeHeight'");
    target.tvAgeHeight = finder.castView(view, R.id.tv_age_height, "field 'tvAgeHeight'");
    view = finder.findRequiredView(source, R.id.tv_loca_education, "field 'tvLocaEducation'");
    target.tvLocaEducation = finder.castView(view, R.id.tv_loca_education, "field 'tvLocaEducation'");
    view = finder.findRequiredView(source, R.id.iv_user_sayhello, "field 'ivUserSayhello'");
    target.ivUserSayhello = finder.castView(view, R.id.iv_user_sayhello, "field 'ivUserSayhello'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the holder's references to the row views.
    target.ivUser = null;
    target.tvName = null;
    target.tvAgeHeight = null;
    target.tvLocaEducation = null;
    target.ivUserSayhello = null;
  }
}
