/*
 * Binds the twelve view fields of AdvanceSearchActivity_back from its layout and nulls them on
 * unbind. Every id goes through findRequiredView, so a layout lacking any of them makes bind fail.
 * castView then checks each view against its field's type; for example, rl_age, rl_location and
 * rl_income must be RelativeLayouts. The quoted field names appear only in error messages.
 */
package com.cyvaza.qiuai.ui.activity.search;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class AdvanceSearchActivity_back$$ViewBinder implements ButterKnife.ViewBinder<AdvanceSearchActivity_back> {
    @Override public void bind(final ButterKnife.Finder finder, final AdvanceSearchActivity_back target, Object source) {
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.ivReload = finder.castView(finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload'"), R.id.iv_reload, "field 'ivReload'");
        target.tvSearch = finder.castView(finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
        target.tvSetting = finder.castView(finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'"), R.id.tv_setting, "field 'tvSetting'");
        target.tvAge = finder.castView(finder.findRequiredView(source, R.id.tv_age_search, "field 'tvAge'"), R.id.tv_age_search, "field 'tvAge'");
        target.tvLocation = finder.castView(finder.findRequiredView(source, R.id.tv_location_search, "field 'tvLocation'"), R.id.tv_location_search, "field 'tvLocation'");
        target.tvIncome = finder.castView(finder.findRequiredView(source, R.id.tv_income_search, "field 'tvIncome'"), R.id.tv_income_search, "field 'tvIncome'");
        // tv_commit_search becomes the view whose click commits the search in the activity.
        target.tvCommitSearch = finder.castView(finder.findRequiredView(source, R.id.tv_commit_search, "field 'tvCommitSearch'"), R.id.tv_commit_search, "field 'tvCommitSearch'");
        // These three rows are the click targets that open the age, location and income pickers.
        target.rlAge = finder.castView(finder.findRequiredView(source, R.id.rl_age, "field 'rlAge'"), R.id.rl_age, "field 'rlAge'");
        target.rlLocation = finder.castView(finder.findRequiredView(source, R.id.rl_location, "field 'rlLocation'"), R.id.rl_location, "field 'rlLocation'");
        target.rlIncome = finder.castView(finder.findRequiredView(source, R.id.rl_income, "field 'rlIncome'"), R.id.rl_income, "field 'rlIncome'");
    }

    /**
     * Clears the same twelve fields that bind sets. A field added to bind needs a matching line
     * here, or it keeps its view after unbind.
     */
    @Override public void unbind(AdvanceSearchActivity_back target) {
        target.toolbar = null;
        target.tvTitle = null;
        target.ivReload = null;
        target.tvSearch = null;
        target.tvSetting = null;
        target.tvAge = null;
        target.tvLocation = null;
        target.tvIncome = null;
        target.tvCommitSearch = null;
        target.rlAge = null;
        target.rlLocation = null;
        target.rlIncome = null;
    }
}
