/*
 * Looks up the title, the toolbar, the list, its swipe-refresh container and the empty-state
 * layout in the given source, and stores each in the collection-people activity. Each lookup is
 * required, so a layout without one of these ids makes the bind fail. unbind clears the same five
 * fields.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.cyvaza.qiuai.R;

public class CollectionPeopleActivity$$ViewBinder implements ButterKnife.ViewBinder<CollectionPeopleActivity> {
  @Override public void bind(final Finder finder, final CollectionPeopleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The field description in quotes only appears in the error message when the view is missing
    // or cannot be cast.
    view = finder.findRequiredView(source, R.id.recyclerview_collection_people, "field 'recyclerviewCollectionPeople'");
    target.recyclerviewCollectionPeople = finder.castView(view, R.id.recyclerview_collection_people, "field 'recyclerviewCollectionPeople'");
    view = finder.findRequiredView(source, R.id.swiperefresh_collection_people, "field 'swiperefreshCollectionPeople'");
    target.swiperefreshCollectionPeople = finder.castView(view, R.id.swiperefresh_collection_people, "field 'swiperefreshCollectionPeople'");
    view = finder.findRequiredView(source, R.id.ll_no_collection_people, "field 'llNoCollectionPeople'");
    target.llNoCollectionPeople = finder.castView(view, R.id.ll_no_collection_people, "field 'llNoCollectionPeople'");
  }

  /**
   * Sets every field that bind filled back to null, so the activity holds no stale views.
   */
  @Override public void unbind(CollectionPeopleActivity target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerviewCollectionPeople = null;
    target.swiperefreshCollectionPeople = null;
    target.llNoCollectionPeople = null;
  }
}
