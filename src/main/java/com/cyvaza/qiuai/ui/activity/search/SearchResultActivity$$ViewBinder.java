/*
 * Copies four views from SearchResultActivity's layout into its package-visible fields by resource
 * id. bind needs the content view to be set first, and unbind nulls the same fields so the
 * activity drops its view references.
 */
package com.cyvaza.qiuai.ui.activity.search;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyvaza.qiuai.R;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, using the quoted field text in the message.
    // castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.xrecycleview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.xrecycleview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_no_result, "field 'llNoResult'");
    target.llNoResult = finder.castView(view, R.id.ll_no_result, "field 'llNoResult'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.llNoResult = null;
    target.toolbar = null;
    target.tvTitle = null;
  }
}
