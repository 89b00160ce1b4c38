/*
 * Copies each required view of an AdminMailActivity layout into the matching activity field, cast
 * to that field's widget type, and sets those fields back to null on unbind. The finder searches
 * the given source for each id. The quoted field description is what it reports when an id is
 * missing or the view has another type. bind has to run before the activity touches any of these
 * fields, and unbind leaves all eight null again.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class AdminMailActivity$$ViewBinder implements ButterKnife.ViewBinder<AdminMailActivity> {
    /**
     * Every lookup is required, so a layout lacking any one of the eight ids fails here rather
     * than leaving a field null.
     */
    public void bind(ButterKnife.Finder finder, AdminMailActivity target, Object source) {
        target.toolbar = ((Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'"));
        target.tvTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
        target.ivReload = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload'"), R.id.iv_reload, "field 'ivReload'"));
        target.tvSearch = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'"));
        target.tvSetting = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'"), R.id.tv_setting, "field 'tvSetting'"));
        target.mRecyclerView = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_admin_mail, "field 'mRecyclerView'"), R.id.rv_admin_mail, "field 'mRecyclerView'"));
        target.mSwipereRreshLayout = ((SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swiperefreshlayout_admin, "field 'mSwipereRreshLayout'"), R.id.swiperefreshlayout_admin, "field 'mSwipereRreshLayout'"));
        target.llNoMsg = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_no_msg, "field 'llNoMsg'"), R.id.ll_no_msg, "field 'llNoMsg'"));
    }

    /**
     * Clears exactly the eight fields that bind set, so the activity keeps no references to its
     * old views.
     */
    public void unbind(AdminMailActivity target) {
        target.toolbar = null;
        target.tvTitle = null;
        target.ivReload = null;
        target.tvSearch = null;
        target.tvSetting = null;
        target.mRecyclerView = null;
        target.mSwipereRreshLayout = null;
        target.llNoMsg = null;
    }
}
