/*
 * Binds and clears the single RecyclerView field of a GiftMallFragment; the layout must contain
 * recycler_view or binding fails.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

public class GiftMallFragment$$ViewBinder<T extends GiftMallFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Nulls the list reference so the fragment no longer holds it.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
