/*
 * Connects ShuoShuoActivity's mRecyclerView field to the recycler_view view of its layout when
 * bound, and clears the field again when unbound.
 */
package com.cyvaza.qiuai.ui.activity.search;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyvaza.qiuai.R;

public class ShuoShuoActivity$$ViewBinder<T extends ShuoShuoActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no recycler_view, so binding fails at once instead
    // of leaving the field null.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
