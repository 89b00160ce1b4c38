/*
 * Wires a MatchAdapter.ViewHolder to the views of one inflated row. bind looks up each required
 * view by its resource id and casts it into the matching holder field, and unbind sets the same
 * five fields back to null so the holder no longer holds the row's views.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class MatchAdapter$ViewHolder$$ViewBinder<T extends MatchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      // findRequiredView fails with the quoted field description if the id is missing from the
      // row, so a layout without any one of these ids cannot be bound.
      view = finder.findRequiredView(source, R.id.iv_user_search, "field 'ivUser'");
      target.ivUser = finder.castView(view, R.id.iv_user_search, "field 'ivUser'");
      view = finder.findRequiredView(source, R.id.tv_name_search, "field 'tvName'");
      target.tvName = finder.castView(view, R.id.tv_name_search, "field 'tvName'");
      view = finder.findRequiredView(source, R.id.tv_age_height, "field 'tvAgeHeight'");
      target.tvAgeHeight = finder.castView(view, R.id.tv_age_height, "field 'tvAgeHeight'");
      view = finder.findRequiredView(source, R.id.tv_loca_education, "field 'tvLocaEducation'");
      target.tvLocaEducation = finder.castView(view, R.id.tv_loca_education, "field 'tvLocaEducation'");
      view = finder.findRequiredView(source, R.id.tv_user_sayhello, "field 'ivUserSayhello'");
      target.ivUserSayhello = finder.castView(view, R.id.tv_user_sayhello, "field 'ivUserSayhello'");
    }

    @Override public void unbind(T target) {
      target.ivUser = null;
      target.tvName = null;
      target.tvAgeHeight = null;
      target.tvLocaEducation = null;
      target.ivUserSayhello = null;
    }
}
