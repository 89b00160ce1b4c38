/*
 * Connects ModifyUserInfoActivity's view fields to the views in its layout, and releases them
 * again. bind walks a fixed list of resource ids. For each id it finds the view under the given
 * source, casts it to the type of the matching field and stores it on the target. unbind sets the
 * same fields back to null. The activity calls ButterKnife.bind(this) right after setContentView,
 * so every id must already be inflated at that point. Its later setup code then reads these fields
 * with no null checks.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

/**
 * Implements the library's per-class binder contract for a single target type. ButterKnife finds
 * it through the target's class name followed by the $$ViewBinder suffix.
 */
public class ModifyUserInfoActivity$$ViewBinder implements ButterKnife.ViewBinder<ModifyUserInfoActivity> {
  /**
   * Each field is filled by a find-then-cast pair. findRequiredView fails with an error naming the
   * quoted field if the id is absent under source. castView fails if the view it found cannot be
   * assigned to the field's declared type. So a layout change that drops or retypes any of these
   * ids breaks here, at bind time, rather than later as a null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final ModifyUserInfoActivity target, Object source) {
    // One scratch variable is reused for every lookup. It holds only the view just found and is
    // overwritten by the next pair.
    View view;
    // Title and toolbar come first. initViews later installs the toolbar as the action bar and
    // writes the screen title into tvTitle.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // Each profile item has a clickable row and a value label. Rows use the rl prefix and are
    // RelativeLayouts; labels use the tv prefix and are TextViews. The activity registers itself
    // as click listener on the rows and writes display text into the labels.
    view = finder.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname'");
    target.rlNickname = finder.castView(view, R.id.rl_nickname, "field 'rlNickname'");
    view = finder.findRequiredView(source, R.id.tv_nick_name_content, "field 'tvNickNameContent'");
    target.tvNickNameContent = finder.castView(view, R.id.tv_nick_name_content, "field 'tvNickNameContent'");
    // This run binds the value labels for age through work; the rows for the same items follow as
    // a separate run. The pairing between a row and its label is by name only: bind does not check
    // that a row contains its label.
    view = finder.findRequiredView(source, R.id.tv_age_value, "field 'tvAgeValue'");
    target.tvAgeValue = finder.castView(view, R.id.tv_age_value, "field 'tvAgeValue'");
    view = finder.findRequiredView(source, R.id.tv_education_value, "field 'tvEducationValue'");
    target.tvEducationValue = finder.castView(view, R.id.tv_education_value, "field 'tvEducationValue'");
    view = finder.findRequiredView(source, R.id.tv_height_value, "field 'tvHeightValue'");
    target.tvHeightValue = finder.castView(view, R.id.tv_height_value, "field 'tvHeightValue'");
    view = finder.findRequiredView(source, R.id.tv_weight_value, "field 'tvWeightValue'");
    target.tvWeightValue = finder.castView(view, R.id.tv_weight_value, "field 'tvWeightValue'");
    view = finder.findRequiredView(source, R.id.tv_blood_type_value, "field 'tvBloodTypeValue'");
    target.tvBloodTypeValue = finder.castView(view, R.id.tv_blood_type_value, "field 'tvBloodTypeValue'");
    view = finder.findRequiredView(source, R.id.tv_income_value, "field 'tvIncomeValue'");
    target.tvIncomeValue = finder.castView(view, R.id.tv_income_value, "field 'tvIncomeValue'");
    view = finder.findRequiredView(source, R.id.tv_work_value, "field 'tvWorkValue'");
    target.tvWorkValue = finder.castView(view, R.id.tv_work_value, "field 'tvWorkValue'");
    // Rows for age through work. Each of these becomes a click target that opens the shared picker
    // for its item.
    view = finder.findRequiredView(source, R.id.rl_age, "field 'rlAge'");
    target.rlAge = finder.castView(view, R.id.rl_age, "field 'rlAge'");
    view = finder.findRequiredView(source, R.id.rl_education, "field 'rlEducation'");
    target.rlEducation = finder.castView(view, R.id.rl_education, "field 'rlEducation'");
    view = finder.findRequiredView(source, R.id.rl_height, "field 'rlHeight'");
    target.rlHeight = finder.castView(view, R.id.rl_height, "field 'rlHeight'");
    view = finder.findRequiredView(source, R.id.rl_weight, "field 'rlWeight'");
    target.rlWeight = finder.castView(view, R.id.rl_weight, "field 'rlWeight'");
    view = finder.findRequiredView(source, R.id.rl_blood_type, "field 'rlBloodType'");
    target.rlBloodType = finder.castView(view, R.id.rl_blood_type, "field 'rlBloodType'");
    view = finder.findRequiredView(source, R.id.rl_income, "field 'rlIncome'");
    target.rlIncome = finder.castView(view, R.id.rl_income, "field 'rlIncome'");
    view = finder.findRequiredView(source, R.id.rl_work, "field 'rlWork'");
    target.rlWork = finder.castView(view, R.id.rl_work, "field 'rlWork'");
    // The field is declared as NestedScrollView, so castView requires the layout's view at this id
    // to be one. Any other widget type fails binding.
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    // From here on, each item is bound label first, then row. Order does not affect correctness,
    // because every pair is independent of the others.
    view = finder.findRequiredView(source, R.id.tv_characteristics_value, "field 'tvCharacteristicsValue'");
    target.tvCharacteristicsValue = finder.castView(view, R.id.tv_characteristics_value, "field 'tvCharacteristicsValue'");
    view = finder.findRequiredView(source, R.id.rl_characteristics, "field 'rlCharacteristics'");
    target.rlCharacteristics = finder.castView(view, R.id.rl_characteristics, "field 'rlCharacteristics'");
    view = finder.findRequiredView(source, R.id.tv_house_value, "field 'tvHouseValue'");
    target.tvHouseValue = finder.castView(view, R.id.tv_house_value, "field 'tvHouseValue'");
    view = finder.findRequiredView(source, R.id.rl_house, "field 'rlHouse'");
    target.rlHouse = finder.castView(view, R.id.rl_house, "field 'rlHouse'");
    view = finder.findRequiredView(source, R.id.tv_auto_value, "field 'tvAutoValue'");
    target.tvAutoValue = finder.castView(view, R.id.tv_auto_value, "field 'tvAutoValue'");
    view = finder.findRequiredView(source, R.id.rl_auto, "field 'rlAuto'");
    target.rlAuto = finder.castView(view, R.id.rl_auto, "field 'rlAuto'");
    // City has a label and a row like the other items. Its picker, however, uses two linked
    // columns: province, then city.
    view = finder.findRequiredView(source, R.id.tv_city_value, "field 'tvCityValue'");
    target.tvCityValue = finder.castView(view, R.id.tv_city_value, "field 'tvCityValue'");
    view = finder.findRequiredView(source, R.id.rl_city, "field 'rlCity'");
    target.rlCity = finder.castView(view, R.id.rl_city, "field 'rlCity'");
    view = finder.findRequiredView(source, R.id.tv_children_value, "field 'tvChildrenValue'");
    target.tvChildrenValue = finder.castView(view, R.id.tv_children_value, "field 'tvChildrenValue'");
    view = finder.findRequiredView(source, R.id.rl_children, "field 'rlChildren'");
    target.rlChildren = finder.castView(view, R.id.rl_children, "field 'rlChildren'");
    view = finder.findRequiredView(source, R.id.tv_marriage_value, "field 'tvMarriageValue'");
    target.tvMarriageValue = finder.castView(view, R.id.tv_marriage_value, "field 'tvMarriageValue'");
    view = finder.findRequiredView(source, R.id.rl_marriage, "field 'rlMarriage'");
    target.rlMarriage = finder.castView(view, R.id.rl_marriage, "field 'rlMarriage'");
    // The monologue row opens a separate activity rather than the picker. Its label is still
    // refreshed from the profile like the rest.
    view = finder.findRequiredView(source, R.id.tv_monologue_value, "field 'tvMonologueValue'");
    target.tvMonologueValue = finder.castView(view, R.id.tv_monologue_value, "field 'tvMonologueValue'");
    view = finder.findRequiredView(source, R.id.rl_monologue, "field 'rlMonologue'");
    target.rlMonologue = finder.castView(view, R.id.rl_monologue, "field 'rlMonologue'");
    // llView is cast to LinearLayout, the declared type of that field.
    view = finder.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.llView = finder.castView(view, R.id.ll_view, "field 'llView'");
    view = finder.findRequiredView(source, R.id.tv_long_distance_relationship_value, "field 'tvLongDistanceRelationshipValue'");
    target.tvLongDistanceRelationshipValue = finder.castView(view, R.id.tv_long_distance_relationship_value, "field 'tvLongDistanceRelationshipValue'");
    view = finder.findRequiredView(source, R.id.rl_long_distance_relationship, "field 'rlLongDistanceRelationship'");
    target.rlLongDistanceRelationship = finder.castView(view, R.id.rl_long_distance_relationship, "field 'rlLongDistanceRelationship'");
    // The other-party items mirror the user's own. refreshUserInfo fills their labels from
    // ProfileData code tables, and onPickerSelected overwrites them with the chosen text.
    view = finder.findRequiredView(source, R.id.tv_other_party_income_value, "field 'tvOtherPartyIncomeValue'");
    target.tvOtherPartyIncomeValue = finder.castView(view, R.id.tv_other_party_income_value, "field 'tvOtherPartyIncomeValue'");
    view = finder.findRequiredView(source, R.id.rl_other_party_income, "field 'rlOtherPartyIncome'");
    target.rlOtherPartyIncome = finder.castView(view, R.id.rl_other_party_income, "field 'rlOtherPartyIncome'");
    view = finder.findRequiredView(source, R.id.tv_other_party_work_value, "field 'tvOtherPartyWorkValue'");
    target.tvOtherPartyWorkValue = finder.castView(view, R.id.tv_other_party_work_value, "field 'tvOtherPartyWorkValue'");
    view = finder.findRequiredView(source, R.id.rl_other_party_work, "field 'rlOtherPartyWork'");
    target.rlOtherPartyWork = finder.castView(view, R.id.rl_other_party_work, "field 'rlOtherPartyWork'");
    view = finder.findRequiredView(source, R.id.tv_other_party_style_value, "field 'tvOtherPartyStyleValue'");
    target.tvOtherPartyStyleValue = finder.castView(view, R.id.tv_other_party_style_value, "field 'tvOtherPartyStyleValue'");
    view = finder.findRequiredView(source, R.id.rl_other_party_style, "field 'rlOtherPartyStyle'");
    target.rlOtherPartyStyle = finder.castView(view, R.id.rl_other_party_style, "field 'rlOtherPartyStyle'");
    view = finder.findRequiredView(source, R.id.tv_living_with_other_party_parents_value, "field 'tvLivingWithOtherPartyParentsValue'");
    target.tvLivingWithOtherPartyParentsValue = finder.castView(view, R.id.tv_living_with_other_party_parents_value, "field 'tvLivingWithOtherPartyParentsValue'");
    view = finder.findRequiredView(source, R.id.rl_living_with_other_party_parents, "field 'rlLivingWithOtherPartyParents'");
    target.rlLivingWithOtherPartyParents = finder.castView(view, R.id.rl_living_with_other_party_parents, "field 'rlLivingWithOtherPartyParents'");
    view = finder.findRequiredView(source, R.id.tv_other_party_education_value, "field 'tvOtherPartyEducationValue'");
    target.tvOtherPartyEducationValue = finder.castView(view, R.id.tv_other_party_education_value, "field 'tvOtherPartyEducationValue'");
    view = finder.findRequiredView(source, R.id.rl_other_party_education, "field 'rlOtherPartyEducation'");
    target.rlOtherPartyEducation = finder.castView(view, R.id.rl_other_party_education, "field 'rlOtherPartyEducation'");
    view = finder.findRequiredView(source, R.id.tv_other_party_height_value, "field 'tvOtherPartyHeightValue'");
    target.tvOtherPartyHeightValue = finder.castView(view, R.id.tv_other_party_height_value, "field 'tvOtherPartyHeightValue'");
    view = finder.findRequiredView(source, R.id.rl_other_party_height, "field 'rlOtherPartyHeight'");
    target.rlOtherPartyHeight = finder.castView(view, R.id.rl_other_party_height, "field 'rlOtherPartyHeight'");
    // The partner age range row opens a two-column picker. Binding treats it the same as any other
    // row.
    view = finder.findRequiredView(source, R.id.tv_other_party_age_value, "field 'tvOtherPartyAgeValue'");
    target.tvOtherPartyAgeValue = finder.castView(view, R.id.tv_other_party_age_value, "field 'tvOtherPartyAgeValue'");
    view = finder.findRequiredView(source, R.id.rl_other_party_age, "field 'rlOtherPartyAge'");
    target.rlOtherPartyAge = finder.castView(view, R.id.rl_other_party_age, "field 'rlOtherPartyAge'");
    view = finder.findRequiredView(source, R.id.tv_premarital_sexual_behavior_value, "field 'tvPremaritalSexualBehaviorValue'");
    target.tvPremaritalSexualBehaviorValue = finder.castView(view, R.id.tv_premarital_sexual_behavior_value, "field 'tvPremaritalSexualBehaviorValue'");
    view = finder.findRequiredView(source, R.id.rl_premarital_sexual_behavior, "field 'rlPremaritalSexualBehavior'");
    target.rlPremaritalSexualBehavior = finder.castView(view, R.id.rl_premarital_sexual_behavior, "field 'rlPremaritalSexualBehavior'");
    // Last pair. Any new field added to the activity with @Bind needs a matching find-and-cast
    // pair here and a matching reset in unbind.
    view = finder.findRequiredView(source, R.id.tv_make_friend_status_value, "field 'tvMakeFriendStatusValue'");
    target.tvMakeFriendStatusValue = finder.castView(view, R.id.tv_make_friend_status_value, "field 'tvMakeFriendStatusValue'");
    view = finder.findRequiredView(source, R.id.rl_make_friend_status, "field 'rlMakeFriendStatus'");
    target.rlMakeFriendStatus = finder.castView(view, R.id.rl_make_friend_status, "field 'rlMakeFriendStatus'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity no longer references
   * its view hierarchy. After this, any access to these fields through the activity sees null.
   */
  @Override public void unbind(ModifyUserInfoActivity target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.rlNickname = null;
    target.tvNickNameContent = null;
    target.tvAgeValue = null;
    target.tvEducationValue = null;
    target.tvHeightValue = null;
    target.tvWeightValue = null;
    target.tvBloodTypeValue = null;
    target.tvIncomeValue = null;
    target.tvWorkValue = null;
    target.rlAge = null;
    target.rlEducation = null;
    target.rlHeight = null;
    target.rlWeight = null;
    target.rlBloodType = null;
    target.rlIncome = null;
    target.rlWork = null;
    target.nestedScrollView = null;
    target.tvCharacteristicsValue = null;
    target.rlCharacteristics = null;
    target.tvHouseValue = null;
    target.rlHouse = null;
    target.tvAutoValue = null;
    target.rlAuto = null;
    target.tvCityValue = null;
    target.rlCity = null;
    target.tvChildrenValue = null;
    target.rlChildren = null;
    target.tvMarriageValue = null;
    target.rlMarriage = null;
    target.tvMonologueValue = null;
    target.rlMonologue = null;
    target.llView = null;
    target.tvLongDistanceRelationshipValue = null;
    target.rlLongDistanceRelationship = null;
    target.tvOtherPartyIncomeValue = null;
    target.rlOtherPartyIncome = null;
    target.tvOtherPartyWorkValue = null;
    target.rlOtherPartyWork = null;
    target.tvOtherPartyStyleValue = null;
    target.rlOtherPartyStyle = null;
    target.tvLivingWithOtherPartyParentsValue = null;
    target.rlLivingWithOtherPartyParents = null;
    target.tvOtherPartyEducationValue = null;
    target.rlOtherPartyEducation = null;
    target.tvOtherPartyHeightValue = null;
    target.rlOtherPartyHeight = null;
    target.tvOtherPartyAgeValue = null;
    target.rlOtherPartyAge = null;
    target.tvPremaritalSexualBehaviorValue = null;
    target.rlPremaritalSexualBehavior = null;
    target.tvMakeFriendStatusValue = null;
    target.rlMakeFriendStatus = null;
  }
}
