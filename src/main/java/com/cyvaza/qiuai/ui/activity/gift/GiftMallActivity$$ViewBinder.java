/*
 * Wires the gift mall screen's views from its inflated layout into the activity's fields, and
 * clears those fields again. Each field is looked up by its resource id. The bind step fills the
 * fields and the unbind step nulls them, so the activity can only touch its views between the two
 * calls.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

public class GiftMallActivity$$ViewBinder implements ViewBinder<GiftMallActivity> {
  /**
   * Fills each view field of the target by looking up its id in source. findRequiredView fails at
   * once if an id is absent, so a layout without any one of these ids cannot be bound.
   */
  @Override
  public void bind(final Finder finder, final GiftMallActivity target, Object source) {
    // One scratch variable is reused for every lookup; each found view is cast to its field's type
    // before it is stored.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_gift_bag, "field 'rlGiftBag'");
    target.rlGiftBag = finder.castView(view, R.id.rl_gift_bag, "field 'rlGiftBag'");
    view = finder.findRequiredView(source, R.id.rl_gift_mall, "field 'rlGiftMall'");
    target.rlGiftMall = finder.castView(view, R.id.rl_gift_mall, "field 'rlGiftMall'");
    view = finder.findRequiredView(source, R.id.rl_my_gift, "field 'rlMyGift'");
    target.rlMyGift = finder.castView(view, R.id.rl_my_gift, "field 'rlMyGift'");
    view = finder.findRequiredView(source, R.id.tv_gift_bag, "field 'tvGiftBag'");
    target.tvGiftBag = finder.castView(view, R.id.tv_gift_bag, "field 'tvGiftBag'");
    view = finder.findRequiredView(source, R.id.tv_gift_mall, "field 'tvGiftMall'");
    target.tvGiftMall = finder.castView(view, R.id.tv_gift_mall, "field 'tvGiftMall'");
    view = finder.findRequiredView(source, R.id.tv_my_gift, "field 'tvMyGift'");
    target.tvMyGift = finder.castView(view, R.id.tv_my_gift, "field 'tvMyGift'");
    // The three indicator fields are plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_gift_bag, "field 'vGiftBag'");
    target.vGiftBag = view;
    view = finder.findRequiredView(source, R.id.v_gift_mall, "field 'vGiftMall'");
    target.vGiftMall = view;
    view = finder.findRequiredView(source, R.id.v_my_gift, "field 'vMyGift'");
    target.vMyGift = view;
    // The id is rl_ad_refresh while the field is rlAd; the quoted text names the field, for use in
    // the error message.
    view = finder.findRequiredView(source, R.id.rl_ad_refresh, "field 'rlAd'");
    target.rlAd = finder.castView(view, R.id.rl_ad_refresh, "field 'rlAd'");
    view = finder.findRequiredView(source, R.id.viewpager_ad, "field 'adViewPager'");
    target.adViewPager = finder.castView(view, R.id.viewpager_ad, "field 'adViewPager'");
    view = finder.findRequiredView(source, R.id.ll_point_group, "field 'llPointGroup'");
    target.llPointGroup = finder.castView(view, R.id.ll_point_group, "field 'llPointGroup'");
  }

  /**
   * Drops every view reference set by bind, so the target no longer holds views from the old
   * layout.
   */
  @Override
  public void unbind(GiftMallActivity target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.rlGiftBag = null;
    target.rlGiftMall = null;
    target.rlMyGift = null;
    target.tvGiftBag = null;
    target.tvGiftMall = null;
    target.tvMyGift = null;
    target.vGiftBag = null;
    target.vGiftMall = null;
    target.vMyGift = null;
    target.rlAd = null;
    target.adViewPager = null;
    target.llPointGroup = null;
  }
}
