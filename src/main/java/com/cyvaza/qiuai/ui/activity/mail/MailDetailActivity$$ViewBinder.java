/*
 * Fills eleven MailDetailActivity view fields from the layout by id, each cast to the field's
 * widget type, and empties them again on unbind. The finder looks up every id in the given source.
 * The quoted field description is what it reports when a view is missing or has another type. The
 * activity relies on these fields from initView onward, including the coordinator root it uses for
 * focus and layout listening, so bind must come first; after unbind all eleven are null.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class MailDetailActivity$$ViewBinder implements ButterKnife.ViewBinder<MailDetailActivity> {
    /**
     * Each lookup is required, so any absent id among the eleven makes binding fail instead of
     * leaving a null field.
     */
    public void bind(ButterKnife.Finder finder, MailDetailActivity target, Object source) {
        target.toolbar = ((Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'"));
        target.tvTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
        target.ivReload = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload'"), R.id.iv_reload, "field 'ivReload'"));
        target.tvSearch = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'"));
        target.tvSetting = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'"), R.id.tv_setting, "field 'tvSetting'"));
        target.tvGift = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'"), R.id.tv_gift, "field 'tvGift'"));
        target.mRecyclerView = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_mail_detail, "field 'mRecyclerView'"), R.id.rv_mail_detail, "field 'mRecyclerView'"));
        target.ivMailQuick = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_mail_quick, "field 'ivMailQuick'"), R.id.iv_mail_quick, "field 'ivMailQuick'"));
        target.etMailInput = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_mail_input, "field 'etMailInput'"), R.id.et_mail_input, "field 'etMailInput'"));
        target.ivMailSend = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_mail_send, "field 'ivMailSend'"), R.id.iv_mail_send, "field 'ivMailSend'"));
        // The root view must be a CoordinatorLayout; a different widget type under this id makes
        // the cast step fail.
        target.rootView = ((CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.coordinator_root, "field 'rootView'"), R.id.coordinator_root, "field 'rootView'"));
    }

    /**
     * Resets exactly the fields set by bind, dropping the activity's references to its views.
     */
    public void unbind(MailDetailActivity target) {
        target.toolbar = null;
        target.tvTitle = null;
        target.ivReload = null;
        target.tvSearch = null;
        target.tvSetting = null;
        target.tvGift = null;
        target.mRecyclerView = null;
        target.ivMailQuick = null;
        target.etMailInput = null;
        target.ivMailSend = null;
        target.rootView = null;
    }
}
