/*
 * Binds the views of the received-gift detail screen to its activity's fields and clears them
 * again. Each field is found by resource id and cast to its declared type, and unbind nulls the
 * same fields so the activity stops holding the views.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

public class MyReceiveActivity$$ViewBinder implements ViewBinder<MyReceiveActivity> {
  /**
   * Looks up each id in source and assigns the cast view to the matching field. findRequiredView
   * fails if the layout lacks any of the ids, so every one of these fourteen views must exist in
   * the inflated layout.
   */
  @Override
  public void bind(final Finder finder, final MyReceiveActivity target, Object source) {
    // One local is reused for every lookup; only the cast result is stored in the target.
    View view;
    view = finder.findRequiredView(source, R.id.viewpager_ad, "field 'adViewPager'");
    target.adViewPager = finder.castView(view, R.id.viewpager_ad, "field 'adViewPager'");
    view = finder.findRequiredView(source, R.id.ll_point_group, "field 'llPointGroup'");
    target.llPointGroup = finder.castView(view, R.id.ll_point_group, "field 'llPointGroup'");
    // The id rl_ad_refresh feeds the field rlAd; the quoted text is the field description used in
    // any failure message.
    view = finder.findRequiredView(source, R.id.rl_ad_refresh, "field 'rlAd'");
    target.rlAd = finder.castView(view, R.id.rl_ad_refresh, "field 'rlAd'");
    // The gift image is bound as a GifImageView, which lets the activity set either a GIF or a
    // bitmap drawable on it.
    view = finder.findRequiredView(source, R.id.iv_gift, "field 'gifImageView'");
    target.gifImageView = finder.castView(view, R.id.iv_gift, "field 'gifImageView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_gift_desc, "field 'tvGiftDesc'");
    target.tvGiftDesc = finder.castView(view, R.id.tv_gift_desc, "field 'tvGiftDesc'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
    view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'");
    target.tvUserDate = finder.castView(view, R.id.tv_user_date, "field 'tvUserDate'");
    view = finder.findRequiredView(source, R.id.ll_base_info, "field 'llBaseInfo'");
    target.llBaseInfo = finder.castView(view, R.id.ll_base_info, "field 'llBaseInfo'");
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'");
    target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
    view = finder.findRequiredView(source, R.id.tv_send_gift, "field 'tvSendGift'");
    target.tvSendGift = finder.castView(view, R.id.tv_send_gift, "field 'tvSendGift'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  /**
   * Nulls all fourteen fields set by bind, in the same order, so the target holds no references
   * into the old view tree.
   */
  @Override
  public void unbind(MyReceiveActivity target) {
    // Any later access to these fields before a new bind sees null.
    target.adViewPager = null;
    target.llPointGroup = null;
    target.rlAd = null;
    target.gifImageView = null;
    target.tvName = null;
    target.tvGiftDesc = null;
    target.ivAvatar = null;
    target.tvUserId = null;
    target.tvUserDate = null;
    target.llBaseInfo = null;
    target.tvFeedback = null;
    target.tvSendGift = null;
    target.toolbar = null;
    target.tvTitle = null;
  }
}
