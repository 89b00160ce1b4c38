/*
 * Attaches CondiActivity's layout views to its nine annotated fields and detaches them again. bind
 * finds each view by id in the given source and stores it in the target's matching field. unbind
 * sets those same fields back to null, so the fields hold views only between the two calls.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class CondiActivity$$ViewBinder<T extends CondiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the layout has no view with
   * that id. castView casts the found view to the field's type and fails if the view is of another
   * class.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_web_back, "field 'tvWebBack'");
    target.tvWebBack = finder.castView(view, R.id.tv_web_back, "field 'tvWebBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload'");
    target.ivReload = finder.castView(view, R.id.iv_reload, "field 'ivReload'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
    target.tvGift = finder.castView(view, R.id.tv_gift, "field 'tvGift'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
  }

  /**
   * Clears exactly the fields bind set, so the activity no longer holds references to its views.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvWebBack = null;
    target.tvTitle = null;
    target.ivReload = null;
    target.tvSearch = null;
    target.tvSetting = null;
    target.tvGift = null;
    target.recyclerView = null;
    target.tvSave = null;
  }
}
