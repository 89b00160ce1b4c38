/*
 * Finds the toolbar, the big-image pager and the title text in the given source and stores each in
 * the matching field of the activity. The three lookups are required, so a layout without any of
 * these ids fails the bind.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.cyvaza.qiuai.R;

public class AlbumBigImgActivity$$ViewBinder implements ButterKnife.ViewBinder<AlbumBigImgActivity> {
  @Override public void bind(final Finder finder, final AlbumBigImgActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewpager_bigimg, "field 'viewpagerBigimg'");
    target.viewpagerBigimg = finder.castView(view, R.id.viewpager_bigimg, "field 'viewpagerBigimg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Sets the same three fields to null, so the activity stops holding views from a layout that is
   * going away.
   */
  @Override public void unbind(AlbumBigImgActivity target) {
    target.toolbar = null;
    target.viewpagerBigimg = null;
    target.tvTitle = null;
  }
}
