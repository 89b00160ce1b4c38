/*
 * Fills AdvanceSearchActivity's four view fields from the inflated layout and clears them on
 * unbind. findRequiredView makes each id mandatory, so a layout lacking toolbar, tv_title,
 * iv_reload or rv_search makes bind fail. castView fails when a view does not match its field's
 * type. The quoted strings only name the field in those error messages.
 */
package com.cyvaza.qiuai.ui.activity.search;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class AdvanceSearchActivity$$ViewBinder implements ButterKnife.ViewBinder<AdvanceSearchActivity> {
    @Override public void bind(final ButterKnife.Finder finder, final AdvanceSearchActivity target, Object source) {
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivReload = finder.castView(finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload'"), R.id.iv_reload, "field 'ivReload'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_search, "field 'mRecyclerView'"), R.id.rv_search, "field 'mRecyclerView'");
    }

    /**
     * After this the four fields are null, so the activity must not touch those views.
     */
    @Override public void unbind(AdvanceSearchActivity target) {
        target.toolbar = null;
        target.tvTitle = null;
        target.ivReload = null;
        target.mRecyclerView = null;
    }
}
