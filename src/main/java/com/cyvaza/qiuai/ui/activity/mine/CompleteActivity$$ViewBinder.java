/*
 * Binds the eight annotated view fields of CompleteActivity: the collapsing toolbar, tab bar,
 * pager, avatar, nickname and percent texts, progress bar and root container. Each ID is fetched
 * as a required view, so binding fails with the quoted field name if the layout lacks it. unbind
 * nulls every one of these fields again.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

import de.hdodenhof.circleimageview.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class CompleteActivity$$ViewBinder<T extends com.cyvaza.qiuai.ui.activity.mine.CompleteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field's type and names the field if the view is
    // of a different class.
    view = (View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbarLayout'");
    target.mToolbarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.toolbar_layout, "field 'mToolbarLayout'");
    view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = (View) finder.findRequiredView(source, R.id.avatar_image, "field 'circleImageView'");
    target.circleImageView = (CircleImageView) finder.castView(view, R.id.avatar_image, "field 'circleImageView'");
    view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = (View) finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = (TextView) finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
    view = (View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    // rootView is declared as a plain View, so the found view is assigned directly, with no
    // castView type check.
    view = (View) finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = view;
  }

  @Override public void unbind(T target) {
    target.mToolbarLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.circleImageView = null;
    target.tvNickName = null;
    target.tvPercent = null;
    target.progressBar = null;
    target.rootView = null;
  }
}
