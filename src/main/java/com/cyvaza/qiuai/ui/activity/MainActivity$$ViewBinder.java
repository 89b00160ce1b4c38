/*
 * Binds the toolbar, the view pager and the bottom tab and title-bar views of the main screen to
 * MainActivity's fields, and clears them again. bind handles one view at a time: findRequiredView
 * looks up the id in source and raises an error quoting the field text if it is absent, then
 * castView casts it to the field's type. unbind nulls every field that bind set, so the activity
 * no longer holds its views. The layout must already be set on source before bind is called.
 */
package com.cyvaza.qiuai.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

public class MainActivity$$ViewBinder implements ViewBinder<MainActivity> {
  @Override public void bind(final Finder finder, final MainActivity target, Object source) {
    View view;
    // The field text names the Java field, not the id, so an error for viewpager_main reports
    // mViewPager.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewpager_main, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager_main, "field 'mViewPager'");
    // Each of the five tabs, home, mail, searchlove, service and mine, has an iv_ view and an ll_
    // view, bound as a pair.
    view = finder.findRequiredView(source, R.id.iv_home, "field 'ivHome'");
    target.ivHome = finder.castView(view, R.id.iv_home, "field 'ivHome'");
    view = finder.findRequiredView(source, R.id.ll_home, "field 'llHome'");
    target.llHome = finder.castView(view, R.id.ll_home, "field 'llHome'");
    view = finder.findRequiredView(source, R.id.iv_mail, "field 'ivMail'");
    target.ivMail = finder.castView(view, R.id.iv_mail, "field 'ivMail'");
    view = finder.findRequiredView(source, R.id.ll_mail, "field 'llMail'");
    target.llMail = finder.castView(view, R.id.ll_mail, "field 'llMail'");
    view = finder.findRequiredView(source, R.id.iv_searchlove, "field 'ivSearchlove'");
    target.ivSearchlove = finder.castView(view, R.id.iv_searchlove, "field 'ivSearchlove'");
    view = finder.findRequiredView(source, R.id.ll_searchlove, "field 'llSearchlove'");
    target.llSearchlove = finder.castView(view, R.id.ll_searchlove, "field 'llSearchlove'");
    view = finder.findRequiredView(source, R.id.iv_service, "field 'ivService'");
    target.ivService = finder.castView(view, R.id.iv_service, "field 'ivService'");
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llService'");
    target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'ivMine'");
    target.ivMine = finder.castView(view, R.id.iv_mine, "field 'ivMine'");
    view = finder.findRequiredView(source, R.id.ll_mine, "field 'llMine'");
    target.llMine = finder.castView(view, R.id.ll_mine, "field 'llMine'");
    // Title-bar views; these ids are also required, so a layout lacking any of them fails in bind.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload'");
    target.ivReload = finder.castView(view, R.id.iv_reload, "field 'ivReload'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.tv_web_back, "field 'tvWebBack'");
    target.tvWebBack = finder.castView(view, R.id.tv_web_back, "field 'tvWebBack'");
    // Last of the 18 fields bind sets; unbind must list the same 18.
    view = finder.findRequiredView(source, R.id.tv_mail_unread, "field 'tvMailUnread'");
    target.tvMailUnread = finder.castView(view, R.id.tv_mail_unread, "field 'tvMailUnread'");
  }

  /**
   * Nulls the fields in the order bind set them; a field added to bind needs a matching line here,
   * or the activity keeps that view.
   */
  @Override public void unbind(MainActivity target) {
    target.toolbar = null;
    target.mViewPager = null;
    target.ivHome = null;
    target.llHome = null;
    target.ivMail = null;
    target.llMail = null;
    target.ivSearchlove = null;
    target.llSearchlove = null;
    target.ivService = null;
    target.llService = null;
    target.ivMine = null;
    target.llMine = null;
    target.tvTitle = null;
    target.ivReload = null;
    target.tvSetting = null;
    target.tvSearch = null;
    target.tvWebBack = null;
    target.tvMailUnread = null;
  }
}
