/*
 * Binds the eight annotated view fields of BeckoningActivity to views looked up by ID in the
 * source, and clears them again on unbind. bind fetches each ID as a required view and casts it to
 * the field's declared type, using the quoted field name in any failure message. unbind nulls the
 * same eight fields so the activity no longer holds the views. bind must run after the layout
 * holding these IDs is set, which is why the activity calls ButterKnife.bind after setContentView.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

// Generated code from Butter Knife. Do not modify!
public class BeckoningActivity$$ViewBinder<T extends com.cyvaza.qiuai.ui.activity.mine.BeckoningActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing ID, or a view of the wrong type, stops binding with an exception that names the
   * field, so a layout that drops one of these IDs fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.tv_web_back, "field 'tvWebBack'");
    target.tvWebBack = (TextView) finder.castView(view, R.id.tv_web_back, "field 'tvWebBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload'");
    target.ivReload = (ImageView) finder.castView(view, R.id.iv_reload, "field 'ivReload'");
    view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = (TextView) finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = (View) finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
    target.tvGift = (TextView) finder.castView(view, R.id.tv_gift, "field 'tvGift'");
    view = (View) finder.findRequiredView(source, R.id.swipe_view, "field 'swipeView'");
    target.swipeView = (SwipeFlingAdapterView) finder.castView(view, R.id.swipe_view, "field 'swipeView'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvWebBack = null;
    target.tvTitle = null;
    target.ivReload = null;
    target.tvSearch = null;
    target.tvSetting = null;
    target.tvGift = null;
    target.swipeView = null;
  }
}
