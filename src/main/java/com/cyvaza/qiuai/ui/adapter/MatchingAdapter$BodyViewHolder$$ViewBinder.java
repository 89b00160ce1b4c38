/*
 * Binds a MatchingAdapter.BodyViewHolder to one inflated cell. It finds the header image, the hi
 * icon and the container frame by resource id and stores each in its holder field, and unbind sets
 * all three fields back to null.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class MatchingAdapter$BodyViewHolder$$ViewBinder<T extends MatchingAdapter.BodyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.iv_item_header, "field 'ivHeader'");
      target.ivHeader = finder.castView(view, R.id.iv_item_header, "field 'ivHeader'");
      view = finder.findRequiredView(source, R.id.iv_item_header_hi, "field 'ivHeaderHi'");
      target.ivHeaderHi = finder.castView(view, R.id.iv_item_header_hi, "field 'ivHeaderHi'");
      view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
      target.flContainer = finder.castView(view, R.id.fl_container, "field 'flContainer'");
    }

    @Override public void unbind(T target) {
      target.ivHeader = null;
      target.ivHeaderHi = null;
      target.flContainer = null;
    }
}
