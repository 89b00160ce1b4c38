/*
 * Binds a search row's title and condition views, which ButterKnife finds by this class's name
 * when BodyViewHolder calls ButterKnife.bind.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

public class AdvanceSearchAdapter$BodyViewHolder$$ViewBinder<T extends AdvanceSearchAdapter.BodyViewHolder> implements ViewBinder<T> {
  /**
   * Each view is looked up by id and cast to its field type; a missing id fails with the quoted
   * field name.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_search_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_search_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_search_cond, "field 'tvTCond'");
    target.tvTCond = finder.castView(view, R.id.tv_search_cond, "field 'tvTCond'");
  }

  /**
   * Drops the holder's references to both views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTCond = null;
  }
}
