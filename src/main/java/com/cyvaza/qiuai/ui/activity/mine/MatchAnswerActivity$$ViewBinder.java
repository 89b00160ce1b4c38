/*
 * Connects the activity's widget fields to the views in its inflated layout and later releases
 * them. bind looks up each field's view by resource id, casts it to the field's declared type and
 * assigns it to the target. unbind sets the same 14 fields back to null. bind has to run before
 * the activity touches any of these fields, and once unbind has run they must not be used again.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

/**
 * Generic over the activity type, so the same binder also serves subclasses of
 * MatchAnswerActivity.
 */
public class MatchAnswerActivity$$ViewBinder<T extends com.cyvaza.qiuai.ui.activity.mine.MatchAnswerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind(this) in the activity's onCreate, after setContentView, so source
   * is the activity and its layout is already inflated.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field here is required: ButterKnife's findRequiredView throws when the id is missing
    // from the layout. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView throws with the same field description if the view found under the id is not a
    // Toolbar. Each field below follows the same lookup-then-cast pattern.
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_web_back, "field 'tvWebBack'");
    target.tvWebBack = (TextView) finder.castView(view, R.id.tv_web_back, "field 'tvWebBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload'");
    target.ivReload = (ImageView) finder.castView(view, R.id.iv_reload, "field 'ivReload'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = (TextView) finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
    target.tvGift = (TextView) finder.castView(view, R.id.tv_gift, "field 'tvGift'");
    // The swipe card container comes from the flingswipe library, not from the Android framework.
    view = finder.findRequiredView(source, R.id.swipe_view, "field 'swipeView'");
    target.swipeView = (SwipeFlingAdapterView) finder.castView(view, R.id.swipe_view, "field 'swipeView'");
    view = finder.findRequiredView(source, R.id.ll_match, "field 'llMatch'");
    target.llMatch = (LinearLayout) finder.castView(view, R.id.ll_match, "field 'llMatch'");
    view = finder.findRequiredView(source, R.id.iv_match_guide, "field 'ivMatchGuide'");
    target.ivMatchGuide = (ImageView) finder.castView(view, R.id.iv_match_guide, "field 'ivMatchGuide'");
    view = finder.findRequiredView(source, R.id.tv_match_title, "field 'tvMatchTitle'");
    target.tvMatchTitle = (TextView) finder.castView(view, R.id.tv_match_title, "field 'tvMatchTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_match_result, "field 'llMatchResult'");
    target.llMatchResult = (LinearLayout) finder.castView(view, R.id.ll_match_result, "field 'llMatchResult'");
    view = finder.findRequiredView(source, R.id.btn_goon, "field 'btnGoon'");
    target.btnGoon = (Button) finder.castView(view, R.id.btn_goon, "field 'btnGoon'");
  }

  /**
   * Clearing all 14 references lets the views be collected after unbinding. Any field read after
   * this point is null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvWebBack = null;
    target.tvTitle = null;
    target.ivReload = null;
    target.tvSearch = null;
    target.tvSetting = null;
    target.tvGift = null;
    target.swipeView = null;
    target.llMatch = null;
    target.ivMatchGuide = null;
    target.tvMatchTitle = null;
    target.recyclerView = null;
    target.llMatchResult = null;
    target.btnGoon = null;
  }
}
