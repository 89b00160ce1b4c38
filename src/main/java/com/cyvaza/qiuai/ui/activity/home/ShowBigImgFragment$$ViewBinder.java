/*
 * Connects and clears the three view fields of ShowBigImgFragment for ButterKnife; bind runs from
 * onCreateView and unbind from onDestroyView.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class ShowBigImgFragment$$ViewBinder implements ButterKnife.ViewBinder<ShowBigImgFragment> {
    @Override public void bind(ButterKnife.Finder finder, final ShowBigImgFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_root, "field 'viewRoot'");
        // viewRoot is typed as a plain View, so it is stored without castView; the other two views
        // are cast to their field types.
        target.viewRoot = view;
        view = finder.findRequiredView(source, R.id.viewpager_bigimg, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewpager_bigimg, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.ll_point_group, "field 'llPointGroup'");
        target.llPointGroup = finder.castView(view, R.id.ll_point_group, "field 'llPointGroup'");
    }

    @Override public void unbind(ShowBigImgFragment target) {
        target.viewRoot = null;
        target.viewPager = null;
        target.llPointGroup = null;
    }
}
