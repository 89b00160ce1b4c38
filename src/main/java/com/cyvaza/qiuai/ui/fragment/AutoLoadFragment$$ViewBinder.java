/*
 * Binds the views of an inflated layout into the package-visible fields of an AutoLoadFragment (or
 * subclass) and clears them again. bind looks up each of ten ids in the source and casts the view
 * to the field's declared type. The quoted field name is passed along so a lookup or cast failure
 * can name the field. unbind nulls the same ten fields, so the fragment stops holding the views
 * once ButterKnife.unbind runs.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

public class AutoLoadFragment$$ViewBinder<T extends AutoLoadFragment> implements ViewBinder<T> {
  /**
   * Each id is required, so the layout the fragment inflates must contain all ten views or binding
   * fails before any later field is set.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_ad_refresh, "field 'rlAd'");
    target.rlAd = finder.castView(view, R.id.rl_ad_refresh, "field 'rlAd'");
    view = finder.findRequiredView(source, R.id.recyclerview_refresh, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview_refresh, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout_refresh, "field 'mSwipereRreshLayout'");
    target.mSwipereRreshLayout = finder.castView(view, R.id.swiperefreshlayout_refresh, "field 'mSwipereRreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_come_user, "field 'llIncome'");
    target.llIncome = finder.castView(view, R.id.ll_come_user, "field 'llIncome'");
    view = finder.findRequiredView(source, R.id.tv_income_user, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income_user, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.tv_income_mail, "field 'tvIncomeMail'");
    target.tvIncomeMail = finder.castView(view, R.id.tv_income_mail, "field 'tvIncomeMail'");
    view = finder.findRequiredView(source, R.id.ll_come_mail, "field 'llComeMail'");
    target.llComeMail = finder.castView(view, R.id.ll_come_mail, "field 'llComeMail'");
    view = finder.findRequiredView(source, R.id.ll_no_result, "field 'llNoResult'");
    target.llNoResult = finder.castView(view, R.id.ll_no_result, "field 'llNoResult'");
    view = finder.findRequiredView(source, R.id.ll_point_group, "field 'llPointGroup'");
    target.llPointGroup = finder.castView(view, R.id.ll_point_group, "field 'llPointGroup'");
    view = finder.findRequiredView(source, R.id.convenient_banner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenient_banner, "field 'convenientBanner'");
  }

  /**
   * Clears exactly the fields bind set, in the same order; the fragment must not touch these views
   * after this call.
   */
  @Override public void unbind(T target) {
    target.rlAd = null;
    target.mRecyclerView = null;
    target.mSwipereRreshLayout = null;
    target.llIncome = null;
    target.tvIncome = null;
    target.tvIncomeMail = null;
    target.llComeMail = null;
    target.llNoResult = null;
    target.llPointGroup = null;
    target.convenientBanner = null;
  }
}
