/*
 * Wires MineFragment's view fields to the views of an inflated layout and clears them again. bind
 * looks up each id in source through the Finder, casts the found view to the field's declared type
 * and stores it on the target. unbind sets the same nineteen fields back to null. Each field gets
 * exactly one lookup and one cast, in the order the fields are declared.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class MineFragment$$ViewBinder implements ButterKnife.ViewBinder<MineFragment> {
  /**
   * The one local view is reused for every lookup. source is whatever ButterKnife.bind received,
   * which for MineFragment is the root view inflated in onCreateView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final MineFragment target, Object source) {
    View view;
    // findRequiredView fails with an exception that names the quoted field when the id is missing
    // from the layout, so dropping any of these ids from fragment_mine breaks binding at view
    // creation. castView uses the same description if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
    target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
    view = finder.findRequiredView(source, R.id.tv_user_base_info, "field 'tvUserBaseInfo'");
    target.tvUserBaseInfo = finder.castView(view, R.id.tv_user_base_info, "field 'tvUserBaseInfo'");
    view = finder.findRequiredView(source, R.id.tv_membership_grade, "field 'tvMembershipGrade'");
    target.tvMembershipGrade = finder.castView(view, R.id.tv_membership_grade, "field 'tvMembershipGrade'");
    view = finder.findRequiredView(source, R.id.iv_icon_album, "field 'ivIconAlbum'");
    target.ivIconAlbum = finder.castView(view, R.id.iv_icon_album, "field 'ivIconAlbum'");
    view = finder.findRequiredView(source, R.id.iv_icon_collection, "field 'ivIconCollection'");
    target.ivIconCollection = finder.castView(view, R.id.iv_icon_collection, "field 'ivIconCollection'");
    view = finder.findRequiredView(source, R.id.iv_icon_gift, "field 'ivIconGift'");
    target.ivIconGift = finder.castView(view, R.id.iv_icon_gift, "field 'ivIconGift'");
    view = finder.findRequiredView(source, R.id.iv_icon_lately_visitor, "field 'ivIconLatelyVisitor'");
    target.ivIconLatelyVisitor = finder.castView(view, R.id.iv_icon_lately_visitor, "field 'ivIconLatelyVisitor'");
    view = finder.findRequiredView(source, R.id.iv_icon_sign, "field 'ivIconSign'");
    target.ivIconSign = finder.castView(view, R.id.iv_icon_sign, "field 'ivIconSign'");
    // These five row layouts, together with ivAvatar, ivModifyPersonalData and llBaseInfo, are the
    // views MineFragment attaches its click listener to. A wrong id here would send clicks to the
    // wrong case in its switch.
    view = finder.findRequiredView(source, R.id.rl_my_album, "field 'rlMyAlbum'");
    target.rlMyAlbum = finder.castView(view, R.id.rl_my_album, "field 'rlMyAlbum'");
    view = finder.findRequiredView(source, R.id.rl_my_collection, "field 'rlMyCollection'");
    target.rlMyCollection = finder.castView(view, R.id.rl_my_collection, "field 'rlMyCollection'");
    view = finder.findRequiredView(source, R.id.rl_gift_warehouse, "field 'rlGiftWarehouse'");
    target.rlGiftWarehouse = finder.castView(view, R.id.rl_gift_warehouse, "field 'rlGiftWarehouse'");
    view = finder.findRequiredView(source, R.id.rl_lately_visitor, "field 'rlLatelyVisitor'");
    target.rlLatelyVisitor = finder.castView(view, R.id.rl_lately_visitor, "field 'rlLatelyVisitor'");
    view = finder.findRequiredView(source, R.id.rl_sign, "field 'rlSign'");
    target.rlSign = finder.castView(view, R.id.rl_sign, "field 'rlSign'");
    view = finder.findRequiredView(source, R.id.iv_modify_personal_data, "field 'ivModifyPersonalData'");
    target.ivModifyPersonalData = finder.castView(view, R.id.iv_modify_personal_data, "field 'ivModifyPersonalData'");
    view = finder.findRequiredView(source, R.id.iv_ad_mine, "field 'ivAdMine'");
    target.ivAdMine = finder.castView(view, R.id.iv_ad_mine, "field 'ivAdMine'");
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.ll_base_info, "field 'llBaseInfo'");
    target.llBaseInfo = finder.castView(view, R.id.ll_base_info, "field 'llBaseInfo'");
  }

  /**
   * Nulls exactly the fields bind set, so the fragment stops referencing the old view hierarchy.
   * MineFragment reaches this through ButterKnife.unbind in onDestroyView, and the fields must not
   * be used again until the next bind.
   */
  @Override public void unbind(MineFragment target) {
    target.ivAvatar = null;
    target.tvNickName = null;
    target.tvUserId = null;
    target.tvUserBaseInfo = null;
    target.tvMembershipGrade = null;
    target.ivIconAlbum = null;
    target.ivIconCollection = null;
    target.ivIconGift = null;
    target.ivIconLatelyVisitor = null;
    target.ivIconSign = null;
    target.rlMyAlbum = null;
    target.rlMyCollection = null;
    target.rlGiftWarehouse = null;
    target.rlLatelyVisitor = null;
    target.rlSign = null;
    target.ivModifyPersonalData = null;
    target.ivAdMine = null;
    target.tvSign = null;
    target.llBaseInfo = null;
  }
}
