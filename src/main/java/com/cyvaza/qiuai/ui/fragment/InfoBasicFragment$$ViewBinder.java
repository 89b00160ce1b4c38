/*
 * Connects InfoBasicFragment's view fields to its inflated layout and later releases them. bind
 * looks up each id in source through the Finder and casts it into the matching field. For the six
 * row layouts, bind also installs a click listener that forwards to target.onClick. unbind nulls
 * the same thirteen fields. bind must run after the layout exists and before the fields are read,
 * and unbind runs once the view is gone.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyvaza.qiuai.R;

/**
 * T is bounded by InfoBasicFragment so the binder can write that fragment's package-private fields
 * directly.
 */
public class InfoBasicFragment$$ViewBinder<T extends InfoBasicFragment>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field and method being bound, and findRequiredView uses it
   * in the exception it throws when the id is absent from source. A layout missing any of these
   * thirteen ids therefore fails here instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one looked-up view serves both as the field value and as the click source, which is why
    // its description mentions both.
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = (RelativeLayout) finder.castView(view, R.id.rl_name, "field 'rlName'");
    // DebouncingOnClickListener ignores clicks that follow one another before the main thread gets
    // back to its queue, so a quick double tap on a row cannot open two pickers or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_age, "field 'rlAge' and method 'onClick'");
    target.rlAge = (RelativeLayout) finder.castView(view, R.id.rl_age, "field 'rlAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_height, "field 'rlHeight' and method 'onClick'");
    target.rlHeight = (RelativeLayout) finder.castView(view, R.id.rl_height, "field 'rlHeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weight, "field 'rlWeight' and method 'onClick'");
    target.rlWeight = (RelativeLayout) finder.castView(view, R.id.rl_weight, "field 'rlWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_blood_type, "field 'rlBloodType' and method 'onClick'");
    target.rlBloodType = (RelativeLayout) finder.castView(view, R.id.rl_blood_type, "field 'rlBloodType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onClick'");
    target.rlLocation = (RelativeLayout) finder.castView(view, R.id.rl_location, "field 'rlLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on only fields are bound and no listener is attached; the fragment sets up the
    // save view's click handling itself.
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSava'");
    target.tvSava = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSava'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = (TextView) finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = (TextView) finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = (TextView) finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = (TextView) finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_blood_type, "field 'tvBloodType'");
    target.tvBloodType = (TextView) finder.castView(view, R.id.tv_blood_type, "field 'tvBloodType'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = (TextView) finder.castView(view, R.id.tv_location, "field 'tvLocation'");
  }

  /**
   * Clears every field that bind set, so the fragment stops holding views from a destroyed layout;
   * these fields read as null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.rlName = null;
    target.rlAge = null;
    target.rlHeight = null;
    target.rlWeight = null;
    target.rlBloodType = null;
    target.rlLocation = null;
    target.tvSava = null;
    target.tvNickname = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvBloodType = null;
    target.tvLocation = null;
  }
}
