/*
 * Binds the title and condition TextViews of CondiAdapter.BodyViewHolder by id from the row view.
 * If either view is missing, the Finder reports an error.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class CondiAdapter$BodyViewHolder$$ViewBinder<T extends CondiAdapter.BodyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_search_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_search_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_search_cond, "field 'tvTCond'");
    target.tvTCond = (TextView) finder.castView(view, R.id.tv_search_cond, "field 'tvTCond'");
  }

  /**
   * Nulls both fields so the holder stops holding the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvTCond = null;
  }
}
