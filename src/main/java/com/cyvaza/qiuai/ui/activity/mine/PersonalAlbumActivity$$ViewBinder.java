/*
 * Assigns PersonalAlbumActivity's toolbar, title and album grid fields from the layout by view ID,
 * casting each to its field type; unbind nulls the same three fields.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class PersonalAlbumActivity$$ViewBinder<T extends PersonalAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an ID is missing, findRequiredView fails with the quoted field name instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view_personal_album, "field 'recyclerViewPersonalAlbum'");
    target.recyclerViewPersonalAlbum = finder.castView(view, R.id.recycler_view_personal_album, "field 'recyclerViewPersonalAlbum'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.recyclerViewPersonalAlbum = null;
  }
}
