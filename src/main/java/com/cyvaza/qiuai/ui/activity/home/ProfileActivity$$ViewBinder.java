/*
 * Connects each view field of ProfileActivity to its view in the activity layout for ButterKnife,
 * and later clears those fields again. bind runs when ProfileActivity.onCreate calls
 * ButterKnife.bind(this) after setContentView, so every id must already be in the inflated layout.
 * unbind sets the same twenty fields back to null so the activity no longer holds its views.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class ProfileActivity$$ViewBinder implements ButterKnife.ViewBinder<ProfileActivity> {
    /**
     * For each field, findRequiredView looks up the id in source and fails with the given
     * description if the view is absent. castView then casts the view to the field's type and
     * fails with the same text on a mismatch. The description names the field, so a failure
     * message points at it, for example field 'tvTitle', and not just at an id.
     */
    @Override public void bind(ButterKnife.Finder finder, final ProfileActivity target, Object source) {
        // One local is reused for every lookup; each value is stored in its field before the next
        // lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        // Adding a view means adding a pair of lines like this one plus a matching null assignment
        // in unbind.
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload'");
        target.ivReload = finder.castView(view, R.id.iv_reload, "field 'ivReload'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
        target.profileImage = finder.castView(view, R.id.profile_image, "field 'profileImage'");
        view = finder.findRequiredView(source, R.id.ll_lab_container1, "field 'llLabContainer1'");
        target.llLabContainer1 = finder.castView(view, R.id.ll_lab_container1, "field 'llLabContainer1'");
        view = finder.findRequiredView(source, R.id.ll_lab_container2, "field 'llLabContainer2'");
        target.llLabContainer2 = finder.castView(view, R.id.ll_lab_container2, "field 'llLabContainer2'");
        view = finder.findRequiredView(source, R.id.tv_photos, "field 'tvPhotos'");
        target.tvPhotos = finder.castView(view, R.id.tv_photos, "field 'tvPhotos'");
        view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
        target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
        target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
        view = finder.findRequiredView(source, R.id.tv_education, "field 'tvEducation'");
        target.tvEducation = finder.castView(view, R.id.tv_education, "field 'tvEducation'");
        view = finder.findRequiredView(source, R.id.iv_isvip, "field 'ivIsvip'");
        target.ivIsvip = finder.castView(view, R.id.iv_isvip, "field 'ivIsvip'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_require, "field 'tvRequire'");
        target.tvRequire = finder.castView(view, R.id.tv_require, "field 'tvRequire'");
        view = finder.findRequiredView(source, R.id.ll_sayhi, "field 'llSayhi'");
        target.llSayhi = finder.castView(view, R.id.ll_sayhi, "field 'llSayhi'");
        view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave'");
        target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
        view = finder.findRequiredView(source, R.id.ll_recognize, "field 'llRecognize'");
        target.llRecognize = finder.castView(view, R.id.ll_recognize, "field 'llRecognize'");
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
        // This is the grid that ProfileActivity.setupViews gives a PhotoItemClickListener.
        view = finder.findRequiredView(source, R.id.profile_gridview, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.profile_gridview, "field 'mGridView'");
    }

    /**
     * Clears the same twenty fields that bind set; any id added to bind needs its matching null
     * here, or the activity keeps a reference to that view.
     */
    @Override public void unbind(ProfileActivity target) {
        target.tvTitle = null;
        target.ivReload = null;
        target.toolbar = null;
        target.profileImage = null;
        target.llLabContainer1 = null;
        target.llLabContainer2 = null;
        target.tvPhotos = null;
        target.tvId = null;
        target.tvNickname = null;
        target.tvAge = null;
        target.tvEducation = null;
        target.ivIsvip = null;
        target.tvName = null;
        target.tvRequire = null;
        target.llSayhi = null;
        target.llSave = null;
        target.llRecognize = null;
        target.llDetail = null;
        target.tvSave = null;
        target.mGridView = null;
    }
}
