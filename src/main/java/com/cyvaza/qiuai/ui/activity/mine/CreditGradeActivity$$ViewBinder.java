/*
 * Looks up each view of the CreditGradeActivity layout by id and stores it in the matching field
 * of the activity, then clears those fields on unbind. ButterKnife.bind(this) in the activity
 * reaches this binder, and the Finder resolves ids against the source, which is the activity's
 * content. castView narrows each found View to the type the field declares. bind has to run after
 * setContentView, because findRequiredView fails when an id is missing from the layout, and the
 * quoted field name goes into that failure message. unbind nulls the same fields in the same
 * order.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bound to CreditGradeActivity or a subclass of it, so every assignment below writes straight
 * into the activity's package-private fields, which works because this class is in the same
 * package.
 */
public class CreditGradeActivity$$ViewBinder<T extends com.cyvaza.qiuai.ui.activity.mine.CreditGradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup; each value lives only until the cast
    // on the next line.
    View view;
    // Every field follows the same two-step pattern: findRequiredView fails loudly if the id is
    // absent, then castView checks the view against the field's type. Renaming an id or a field
    // means changing both the R.id and the quoted name here.
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.tv_info_update, "field 'tvInfoUpdate'");
    target.tvInfoUpdate = finder.castView(view, R.id.tv_info_update, "field 'tvInfoUpdate'");
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'");
    target.tvPhoto = finder.castView(view, R.id.tv_photo, "field 'tvPhoto'");
    view = finder.findRequiredView(source, R.id.tv_photo_update, "field 'tvPhotoUpdate'");
    target.tvPhotoUpdate = finder.castView(view, R.id.tv_photo_update, "field 'tvPhotoUpdate'");
    view = finder.findRequiredView(source, R.id.tv_auth, "field 'tvAuth'");
    target.tvAuth = finder.castView(view, R.id.tv_auth, "field 'tvAuth'");
    view = finder.findRequiredView(source, R.id.tv_auth_update, "field 'tvAuthUpdate'");
    target.tvAuthUpdate = finder.castView(view, R.id.tv_auth_update, "field 'tvAuthUpdate'");
    // Cast to the support Toolbar, because the activity hands this object to setSupportActionBar;
    // a platform Toolbar in the layout would fail this cast.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_web_back, "field 'tvWebBack'");
    target.tvWebBack = finder.castView(view, R.id.tv_web_back, "field 'tvWebBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload'");
    target.ivReload = finder.castView(view, R.id.iv_reload, "field 'ivReload'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
    target.tvGift = finder.castView(view, R.id.tv_gift, "field 'tvGift'");
    // Cast to CircleImageView rather than ImageView, so the layout's iv_avatar element must be
    // that widget or binding fails here.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_credit, "field 'tvCredit'");
    target.tvCredit = finder.castView(view, R.id.tv_credit, "field 'tvCredit'");
    view = finder.findRequiredView(source, R.id.iv_info, "field 'ivInfo'");
    target.ivInfo = finder.castView(view, R.id.iv_info, "field 'ivInfo'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
    target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
    view = finder.findRequiredView(source, R.id.iv_auth, "field 'ivAuth'");
    target.ivAuth = finder.castView(view, R.id.iv_auth, "field 'ivAuth'");
    // ivDegree shows the star badge, which the activity sets as a background resource from the
    // user's star count.
    view = finder.findRequiredView(source, R.id.iv_degree, "field 'ivDegree'");
    target.ivDegree = finder.castView(view, R.id.iv_degree, "field 'ivDegree'");
    view = finder.findRequiredView(source, R.id.tv_info_current, "field 'tvInfoCurrent'");
    target.tvInfoCurrent = finder.castView(view, R.id.tv_info_current, "field 'tvInfoCurrent'");
    view = finder.findRequiredView(source, R.id.iv_info_grade, "field 'ivInfoGrade'");
    target.ivInfoGrade = finder.castView(view, R.id.iv_info_grade, "field 'ivInfoGrade'");
    view = finder.findRequiredView(source, R.id.tv_photo_current, "field 'tvPhotoCurrent'");
    target.tvPhotoCurrent = finder.castView(view, R.id.tv_photo_current, "field 'tvPhotoCurrent'");
    view = finder.findRequiredView(source, R.id.iv_photo_grade, "field 'ivPhotoGrade'");
    target.ivPhotoGrade = finder.castView(view, R.id.iv_photo_grade, "field 'ivPhotoGrade'");
    view = finder.findRequiredView(source, R.id.tv_phone_grade, "field 'tvPhoneGrade'");
    target.tvPhoneGrade = finder.castView(view, R.id.tv_phone_grade, "field 'tvPhoneGrade'");
    view = finder.findRequiredView(source, R.id.iv_phone_grade, "field 'ivPhoneGrade'");
    target.ivPhoneGrade = finder.castView(view, R.id.iv_phone_grade, "field 'ivPhoneGrade'");
    // ll_root is stored without castView because the field is a plain View; the activity hides
    // this container as soon as binding returns.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'view'");
    target.view = view;
  }

  @Override
  public void unbind(T target) {
    target.tvInfo = null;
    target.tvInfoUpdate = null;
    target.tvPhoto = null;
    target.tvPhotoUpdate = null;
    target.tvAuth = null;
    target.tvAuthUpdate = null;
    target.toolbar = null;
    target.tvWebBack = null;
    target.tvTitle = null;
    target.ivReload = null;
    target.tvSearch = null;
    target.tvSetting = null;
    target.tvGift = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCredit = null;
    target.ivInfo = null;
    target.ivPhoto = null;
    target.ivAuth = null;
    target.ivDegree = null;
    target.tvInfoCurrent = null;
    target.ivInfoGrade = null;
    target.tvPhotoCurrent = null;
    target.ivPhotoGrade = null;
    target.tvPhoneGrade = null;
    target.ivPhoneGrade = null;
    target.view = null;
  }
}
