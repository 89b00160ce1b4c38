/*
 * Generated ButterKnife binder for RegistAdapter.BodyViewHolder: bind stores the required
 * iv_item_registe view, cast to the field's type, in imageView, and throws if the layout lacks it.
 * unbind sets imageView back to null.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class RegistAdapter$BodyViewHolder$$ViewBinder<T extends RegistAdapter.BodyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_item_registe, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_item_registe, "field 'imageView'");
  }

  @Override
  public void unbind(T target) {
    target.imageView = null;
  }
}
