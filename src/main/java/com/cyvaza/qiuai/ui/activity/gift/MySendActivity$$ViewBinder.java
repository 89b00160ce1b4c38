/*
 * ButterKnife binder for MySendActivity. bind finds each view by its R.id in source and casts it
 * into the matching activity field, and unbind sets those fields back to null. findRequiredView
 * fails, citing the quoted field description, if a view is missing, so the layout must contain all
 * six ids. MySendActivity calls ButterKnife.bind right after setContentView, before any of these
 * fields is used.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

public class MySendActivity$$ViewBinder implements ViewBinder<MySendActivity> {
    @Override
    public void bind(final Finder finder, final MySendActivity target, Object source) {
        View view;
        // The quoted text names the target field and is only used in the error for a missing view.
        view = finder.findRequiredView(source, R.id.viewpager_ad, "field 'adViewPager'");
        target.adViewPager = finder.castView(view, R.id.viewpager_ad, "field 'adViewPager'");
        view = finder.findRequiredView(source, R.id.ll_point_group, "field 'llPointGroup'");
        target.llPointGroup = finder.castView(view, R.id.ll_point_group, "field 'llPointGroup'");
        view = finder.findRequiredView(source, R.id.rl_ad_refresh, "field 'rlAd'");
        target.rlAd = finder.castView(view, R.id.rl_ad_refresh, "field 'rlAd'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(MySendActivity target) {
        // After unbind the activity no longer holds the views, so any later access to these fields
        // sees null.
        target.adViewPager = null;
        target.llPointGroup = null;
        target.rlAd = null;
        target.recyclerView = null;
        target.toolbar = null;
        target.tvTitle = null;
    }
}
