/*
 * Generated ButterKnife binder for QuickMsgAdapter.BodyViewHolder: bind looks up tv_quick_msg as a
 * required view and stores it in tvQuickMsg, throwing with the field name if the layout lacks that
 * view. unbind clears the field.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class QuickMsgAdapter$BodyViewHolder$$ViewBinder<T extends QuickMsgAdapter.BodyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_quick_msg, "field 'tvQuickMsg'");
        target.tvQuickMsg = finder.castView(view, R.id.tv_quick_msg, "field 'tvQuickMsg'");
    }

    @Override
    public void unbind(T target) {
        target.tvQuickMsg = null;
    }
}
