/*
 * ButterKnife binder for SendGiftActivity. bind finds five views by id in source and casts each
 * into its activity field, and unbind nulls them. A missing id makes findRequiredView fail with
 * the quoted field description, so activity_collection_people must contain every id.
 * SendGiftActivity binds right after setContentView, before setupViews uses these fields.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

public class SendGiftActivity$$ViewBinder implements ViewBinder<SendGiftActivity> {
    @Override
    public void bind(final Finder finder, final SendGiftActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.recyclerview_collection_people, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview_collection_people, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swiperefresh_collection_people, "field 'mSwipereRreshLayout'");
        target.mSwipereRreshLayout = finder.castView(view, R.id.swiperefresh_collection_people, "field 'mSwipereRreshLayout'");
        view = finder.findRequiredView(source, R.id.ll_no_collection_people, "field 'llNoCollectionPeople'");
        target.llNoCollectionPeople = finder.castView(view, R.id.ll_no_collection_people, "field 'llNoCollectionPeople'");
    }

    @Override
    public void unbind(SendGiftActivity target) {
        // After unbind, any access to these view fields sees null.
        target.tvTitle = null;
        target.toolbar = null;
        target.mRecyclerView = null;
        target.mSwipereRreshLayout = null;
        target.llNoCollectionPeople = null;
    }
}
