/*
 * Connects the fragment's layout views to its fields and routes taps on its profile rows to the
 * fragment's click handler. bind looks up each view by id inside source and casts it to the
 * field's type before assigning it to the target. For each of the eighteen row layouts it also
 * installs a click listener that forwards to target.onClick. It then assigns the nineteen text
 * views without listeners. unbind clears every field it assigned, and should be called when the
 * fragment's view goes away so no stale views are kept.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvaza.qiuai.R;

/**
 * The bound T extends InfoDetailFragment, so a subclass can use this binder too; the target's
 * fields have package access, which lets this class in the same package assign them directly.
 */
public class InfoDetailFragment$$ViewBinder<T extends InfoDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the fragment passed to ButterKnife.bind, and the finder searches
   * inside it; every lookup here is required, so a layout missing any of these ids fails at bind
   * time, before the fragment uses the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is needed only long enough to cast it
    // and, for rows, to attach a listener.
    View view;
    // The description names both the field and the method because this view feeds both; it is the
    // text used in the error if the id is absent or the cast fails.
    view = finder.findRequiredView(source, R.id.rl_income, "field 'rlIncome' and method 'onClick'");
    target.rlIncome = finder.castView(view, R.id.rl_income, "field 'rlIncome'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous one is
    // still being handled, so a quick double tap opens the picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every row forwards to the same onClick, which tells the rows apart by switching on the
        // view id.
        target.onClick(p0);
      }
    });
    // Same pattern as the income row: lookup, cast into the field, then the shared debounced
    // listener.
    view = finder.findRequiredView(source, R.id.rl_work, "field 'rlWork' and method 'onClick'");
    target.rlWork = finder.castView(view, R.id.rl_work, "field 'rlWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_character, "field 'rlCharacter' and method 'onClick'");
    target.rlCharacter = finder.castView(view, R.id.rl_character, "field 'rlCharacter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_house, "field 'rlHouse' and method 'onClick'");
    target.rlHouse = finder.castView(view, R.id.rl_house, "field 'rlHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_car, "field 'rlCar' and method 'onClick'");
    target.rlCar = finder.castView(view, R.id.rl_car, "field 'rlCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_children, "field 'rlChildren' and method 'onClick'");
    target.rlChildren = finder.castView(view, R.id.rl_children, "field 'rlChildren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_marriage, "field 'rlMarriage' and method 'onClick'");
    target.rlMarriage = finder.castView(view, R.id.rl_marriage, "field 'rlMarriage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_monologue, "field 'rlMonologue' and method 'onClick'");
    target.rlMonologue = finder.castView(view, R.id.rl_monologue, "field 'rlMonologue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the id differ here; the id is what the lookup uses, so renaming the field
    // must leave the id alone.
    view = finder.findRequiredView(source, R.id.rl_distance_relationship, "field 'rlDisRelationship' and method 'onClick'");
    target.rlDisRelationship = finder.castView(view, R.id.rl_distance_relationship, "field 'rlDisRelationship'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_other_party_income, "field 'rlOtherPartyIncome' and method 'onClick'");
    target.rlOtherPartyIncome = finder.castView(view, R.id.rl_other_party_income, "field 'rlOtherPartyIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_other_party_work, "field 'rlOtherPartyWork' and method 'onClick'");
    target.rlOtherPartyWork = finder.castView(view, R.id.rl_other_party_work, "field 'rlOtherPartyWork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_other_party_styler, "field 'rlOtherPartyStyler' and method 'onClick'");
    target.rlOtherPartyStyler = finder.castView(view, R.id.rl_other_party_styler, "field 'rlOtherPartyStyler'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another field whose name differs from its id; the id must match the layout, the field name
    // only the fragment.
    view = finder.findRequiredView(source, R.id.rl_living_with_other_party_parents, "field 'rlLiveWithParents' and method 'onClick'");
    target.rlLiveWithParents = finder.castView(view, R.id.rl_living_with_other_party_parents, "field 'rlLiveWithParents'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_other_party_education, "field 'rlOtherPartyEducation' and method 'onClick'");
    target.rlOtherPartyEducation = finder.castView(view, R.id.rl_other_party_education, "field 'rlOtherPartyEducation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_other_party_height, "field 'rlOtherPartyHeight' and method 'onClick'");
    target.rlOtherPartyHeight = finder.castView(view, R.id.rl_other_party_height, "field 'rlOtherPartyHeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_other_party_age, "field 'rlOtherPartyAge' and method 'onClick'");
    target.rlOtherPartyAge = finder.castView(view, R.id.rl_other_party_age, "field 'rlOtherPartyAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row for id rl_premarital_sexual_behavior feeds the field rlPremaritalSexual; only the id
    // is checked against the layout.
    view = finder.findRequiredView(source, R.id.rl_premarital_sexual_behavior, "field 'rlPremaritalSexual' and method 'onClick'");
    target.rlPremaritalSexual = finder.castView(view, R.id.rl_premarital_sexual_behavior, "field 'rlPremaritalSexual'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last row with a listener; everything after this point is bound as a plain field.
    view = finder.findRequiredView(source, R.id.rl_make_friend_status, "field 'rlMakeFriendStatus' and method 'onClick'");
    target.rlMakeFriendStatus = finder.castView(view, R.id.rl_make_friend_status, "field 'rlMakeFriendStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text views get no listener here, since they only display the labels the fragment writes into
    // them.
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tvIncome'");
    target.tvIncome = finder.castView(view, R.id.tv_income, "field 'tvIncome'");
    view = finder.findRequiredView(source, R.id.tv_work, "field 'tvWork'");
    target.tvWork = finder.castView(view, R.id.tv_work, "field 'tvWork'");
    view = finder.findRequiredView(source, R.id.tv_character, "field 'tvCharacter'");
    target.tvCharacter = finder.castView(view, R.id.tv_character, "field 'tvCharacter'");
    view = finder.findRequiredView(source, R.id.tv_house, "field 'tvHouse'");
    target.tvHouse = finder.castView(view, R.id.tv_house, "field 'tvHouse'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
    target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
    view = finder.findRequiredView(source, R.id.tv_children, "field 'tvChildren'");
    target.tvChildren = finder.castView(view, R.id.tv_children, "field 'tvChildren'");
    view = finder.findRequiredView(source, R.id.tv_marriage, "field 'tvMarriage'");
    target.tvMarriage = finder.castView(view, R.id.tv_marriage, "field 'tvMarriage'");
    view = finder.findRequiredView(source, R.id.tv_inner, "field 'tvInner'");
    target.tvInner = finder.castView(view, R.id.tv_inner, "field 'tvInner'");
    view = finder.findRequiredView(source, R.id.tv_other_place, "field 'tvOtherPlace'");
    target.tvOtherPlace = finder.castView(view, R.id.tv_other_place, "field 'tvOtherPlace'");
    view = finder.findRequiredView(source, R.id.tv_other_income, "field 'tvOtherIncome'");
    target.tvOtherIncome = finder.castView(view, R.id.tv_other_income, "field 'tvOtherIncome'");
    view = finder.findRequiredView(source, R.id.tv_other_work, "field 'tvOtherWork'");
    target.tvOtherWork = finder.castView(view, R.id.tv_other_work, "field 'tvOtherWork'");
    view = finder.findRequiredView(source, R.id.tv_style, "field 'tvStyle'");
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view = finder.findRequiredView(source, R.id.tv_live_parent, "field 'tvLiveParent'");
    target.tvLiveParent = finder.castView(view, R.id.tv_live_parent, "field 'tvLiveParent'");
    view = finder.findRequiredView(source, R.id.tv_other_edu, "field 'tvOtherEdu'");
    target.tvOtherEdu = finder.castView(view, R.id.tv_other_edu, "field 'tvOtherEdu'");
    view = finder.findRequiredView(source, R.id.tv_other_height, "field 'tvOtherHeight'");
    target.tvOtherHeight = finder.castView(view, R.id.tv_other_height, "field 'tvOtherHeight'");
    view = finder.findRequiredView(source, R.id.tv_other_age, "field 'tvOtherAge'");
    target.tvOtherAge = finder.castView(view, R.id.tv_other_age, "field 'tvOtherAge'");
    view = finder.findRequiredView(source, R.id.tv_other_sex, "field 'tvOtherSex'");
    target.tvOtherSex = finder.castView(view, R.id.tv_other_sex, "field 'tvOtherSex'");
    // The id is spelled tv_starus and must match the layout exactly; the field keeps the same
    // spelling.
    view = finder.findRequiredView(source, R.id.tv_starus, "field 'tvStarus'");
    target.tvStarus = finder.castView(view, R.id.tv_starus, "field 'tvStarus'");
    // tvSave is bound like the other labels, but it does take taps: the fragment attaches its own
    // plain listener in initView instead of routing it through onClick.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
  }

  /**
   * Nulls every field bind assigned so the fragment holds no view references after its view is
   * destroyed; listeners are not removed because they belong to the views being dropped.
   */
  @Override public void unbind(T target) {
    // Row fields are cleared first, matching the order in which bind assigned them.
    target.rlIncome = null;
    target.rlWork = null;
    target.rlCharacter = null;
    target.rlHouse = null;
    target.rlCar = null;
    target.rlChildren = null;
    target.rlMarriage = null;
    target.rlMonologue = null;
    target.rlDisRelationship = null;
    target.rlOtherPartyIncome = null;
    target.rlOtherPartyWork = null;
    target.rlOtherPartyStyler = null;
    target.rlLiveWithParents = null;
    target.rlOtherPartyEducation = null;
    target.rlOtherPartyHeight = null;
    target.rlOtherPartyAge = null;
    target.rlPremaritalSexual = null;
    target.rlMakeFriendStatus = null;
    // Once these are null, any late callback that writes a label must check for it; the fragment's
    // user-info refresh tests tvIncome for exactly this reason.
    target.tvIncome = null;
    target.tvWork = null;
    target.tvCharacter = null;
    target.tvHouse = null;
    target.tvCar = null;
    target.tvChildren = null;
    target.tvMarriage = null;
    target.tvInner = null;
    target.tvOtherPlace = null;
    target.tvOtherIncome = null;
    target.tvOtherWork = null;
    target.tvStyle = null;
    target.tvLiveParent = null;
    target.tvOtherEdu = null;
    target.tvOtherHeight = null;
    target.tvOtherAge = null;
    target.tvOtherSex = null;
    target.tvStarus = null;
    // tvSave is cleared too, even though its listener was set by the fragment rather than by bind.
    target.tvSave = null;
  }
}
