/*
 * Binds the photo holder's ivPhoto field to the iv_photo view found in the row, and sets it back
 * to null on unbind.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class MyPhotoAdapter$BodyViewHolder$$ViewBinder<T extends MyPhotoAdapter.BodyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the row has no iv_photo view.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
  }

  @Override public void unbind(T target) {
    target.ivPhoto = null;
  }
}
