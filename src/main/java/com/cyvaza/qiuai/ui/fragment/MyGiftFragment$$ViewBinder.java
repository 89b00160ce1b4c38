/*
 * Wires MyGiftFragment's recycler view, empty-result layout and select-gift text to an inflated
 * view, and nulls the same three fields on unbind. A missing id or a view of the wrong type fails
 * with an exception naming the quoted field.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class MyGiftFragment$$ViewBinder implements ButterKnife.ViewBinder<MyGiftFragment> {
  @Override public void bind(final ButterKnife.Finder finder, final MyGiftFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_no_result, "field 'llNoResult'");
    target.llNoResult = finder.castView(view, R.id.ll_no_result, "field 'llNoResult'");
    view = finder.findRequiredView(source, R.id.tv_sel_gift, "field 'tvSelGift'");
    target.tvSelGift = finder.castView(view, R.id.tv_sel_gift, "field 'tvSelGift'");
  }

  /**
   * Clears each field that bind set, so the fragment drops its references to the old views.
   */
  @Override public void unbind(MyGiftFragment target) {
    target.mRecyclerView = null;
    target.llNoResult = null;
    target.tvSelGift = null;
  }
}
