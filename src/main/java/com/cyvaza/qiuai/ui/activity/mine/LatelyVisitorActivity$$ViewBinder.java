/*
 * Binds the five views of the recent-visitor screen, finding each by id in the given source and
 * assigning it to the activity: the title, the toolbar, the list, the refresh container and the
 * empty-state layout. A missing id fails the bind, and unbind sets the five fields to null.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.cyvaza.qiuai.R;

public class LatelyVisitorActivity$$ViewBinder implements ButterKnife.ViewBinder<LatelyVisitorActivity> {
  @Override public void bind(final Finder finder, final LatelyVisitorActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The id has a double underscore, and the layout must use the same id or this required lookup
    // fails.
    view = finder.findRequiredView(source, R.id.recyclerview__lately_visitor, "field 'recyclerviewLatelyVisitor'");
    target.recyclerviewLatelyVisitor = finder.castView(view, R.id.recyclerview__lately_visitor, "field 'recyclerviewLatelyVisitor'");
    view = finder.findRequiredView(source, R.id.swiperefresh_lately_visitor, "field 'swiperefreshLatelyVisitor'");
    target.swiperefreshLatelyVisitor = finder.castView(view, R.id.swiperefresh_lately_visitor, "field 'swiperefreshLatelyVisitor'");
    view = finder.findRequiredView(source, R.id.ll_no_lately_visitor, "field 'llNoLatelyVisitor'");
    target.llNoLatelyVisitor = finder.castView(view, R.id.ll_no_lately_visitor, "field 'llNoLatelyVisitor'");
  }

  /**
   * Clears the same fields that bind set, so none of them keeps a view after unbinding.
   */
  @Override public void unbind(LatelyVisitorActivity target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerviewLatelyVisitor = null;
    target.swiperefreshLatelyVisitor = null;
    target.llNoLatelyVisitor = null;
  }
}
