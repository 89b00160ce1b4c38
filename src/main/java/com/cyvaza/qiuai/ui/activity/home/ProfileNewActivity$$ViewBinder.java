/*
 * Copies view references from the inflated profile layout into the fields of a ProfileNewActivity,
 * and clears them again. bind looks up each id through the ButterKnife finder. Its
 * findRequiredView fails with an error naming the field when an id is absent, and castView then
 * converts the view to the field's declared type. unbind sets the same eighteen fields back to
 * null so the views are no longer held by the activity.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.view.NotScrollTagContainerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Generic over subclasses of the activity, so one binder serves any type extending it. It writes
 * straight into package-visible fields, so those fields must stay non-private and keep the names
 * used here.
 */
public class ProfileNewActivity$$ViewBinder<T extends ProfileNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, which is the activity itself when
   * ButterKnife.bind(this) is used. The string passed with each id only names the field in the
   * error message if the lookup or cast fails.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is fetched, cast and assigned before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    target.mCollapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    view = finder.findRequiredView(source, R.id.iv_avatar_bg, "field 'ivAvatarBg'");
    target.ivAvatarBg = finder.castView(view, R.id.iv_avatar_bg, "field 'ivAvatarBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_more_info, "field 'tvMoreInfo'");
    target.tvMoreInfo = finder.castView(view, R.id.tv_more_info, "field 'tvMoreInfo'");
    view = finder.findRequiredView(source, R.id.tv_more_info_detail, "field 'tvMoreInfoDetail'");
    target.tvMoreInfoDetail = finder.castView(view, R.id.tv_more_info_detail, "field 'tvMoreInfoDetail'");
    view = finder.findRequiredView(source, R.id.tag_layout, "field 'tagLayout'");
    target.tagLayout = finder.castView(view, R.id.tag_layout, "field 'tagLayout'");
    view = finder.findRequiredView(source, R.id.tv_condition, "field 'tvCondition'");
    target.tvCondition = finder.castView(view, R.id.tv_condition, "field 'tvCondition'");
    view = finder.findRequiredView(source, R.id.tv_photo_count, "field 'tvPhotoCount'");
    target.tvPhotoCount = finder.castView(view, R.id.tv_photo_count, "field 'tvPhotoCount'");
    // The root field is declared as a plain View, so the found view is assigned without a castView
    // step.
    view = finder.findRequiredView(source, R.id.root, "field 'rootView'");
    target.rootView = view;
    view = finder.findRequiredView(source, R.id.ll_sayhi, "field 'llSayhi'");
    target.llSayhi = finder.castView(view, R.id.ll_sayhi, "field 'llSayhi'");
    view = finder.findRequiredView(source, R.id.ll_online, "field 'llOnline'");
    target.llOnline = finder.castView(view, R.id.ll_online, "field 'llOnline'");
    view = finder.findRequiredView(source, R.id.tv_online, "field 'tvOnline'");
    target.tvOnline = finder.castView(view, R.id.tv_online, "field 'tvOnline'");
    view = finder.findRequiredView(source, R.id.iv_is_vip, "field 'ivIsVip'");
    target.ivIsVip = finder.castView(view, R.id.iv_is_vip, "field 'ivIsVip'");
    view = finder.findRequiredView(source, R.id.tv_income_mail, "field 'tvIncomeMail'");
    target.tvIncomeMail = finder.castView(view, R.id.tv_income_mail, "field 'tvIncomeMail'");
    view = finder.findRequiredView(source, R.id.iv_income_mail_close, "field 'ivIncomeMailClose'");
    target.ivIncomeMailClose = finder.castView(view, R.id.iv_income_mail_close, "field 'ivIncomeMailClose'");
    view = finder.findRequiredView(source, R.id.ll_come_mail, "field 'llComeMail'");
    target.llComeMail = finder.castView(view, R.id.ll_come_mail, "field 'llComeMail'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
  }

  /**
   * Nulls every field set in bind, in the same order. Adding or removing a field in one method
   * must be mirrored in the other.
   */
  @Override
  public void unbind(T target) {
    target.mCollapsingToolbar = null;
    target.ivAvatarBg = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvMoreInfo = null;
    target.tvMoreInfoDetail = null;
    target.tagLayout = null;
    target.tvCondition = null;
    target.tvPhotoCount = null;
    target.rootView = null;
    target.llSayhi = null;
    target.llOnline = null;
    target.tvOnline = null;
    target.ivIsVip = null;
    target.tvIncomeMail = null;
    target.ivIncomeMailClose = null;
    target.llComeMail = null;
    target.ivAvatar = null;
  }
}
