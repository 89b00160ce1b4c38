/*
 * Generated ButterKnife binder for MySendGiftAdapter.BodyViewHolder: bind looks up each of the
 * nine row views by resource id and stores it, cast to the field's declared type, in the matching
 * holder field, and unbind clears the same nine fields. ButterKnife.bind in the holder's
 * constructor reaches bind, so every field is set before onBindViewHolder first touches it.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class MySendGiftAdapter$BodyViewHolder$$ViewBinder<T extends MySendGiftAdapter.BodyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field name if the id is absent from the source
        // layout, so a missing view surfaces when the holder is created rather than as a null
        // later; castView then casts to the target field's type.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        view = finder.findRequiredView(source, R.id.tv_user_id, "field 'tvUserId'");
        target.tvUserId = finder.castView(view, R.id.tv_user_id, "field 'tvUserId'");
        view = finder.findRequiredView(source, R.id.tv_user_date, "field 'userDate'");
        target.userDate = finder.castView(view, R.id.tv_user_date, "field 'userDate'");
        view = finder.findRequiredView(source, R.id.ll_base_info, "field 'llBaseInfo'");
        target.llBaseInfo = finder.castView(view, R.id.ll_base_info, "field 'llBaseInfo'");
        view = finder.findRequiredView(source, R.id.iv_gift, "field 'ivGift'");
        target.ivGift = finder.castView(view, R.id.iv_gift, "field 'ivGift'");
        view = finder.findRequiredView(source, R.id.tv_gift_name, "field 'tvGiftName'");
        target.tvGiftName = finder.castView(view, R.id.tv_gift_name, "field 'tvGiftName'");
        view = finder.findRequiredView(source, R.id.tv_gift_desc, "field 'tvGiftDesc'");
        target.tvGiftDesc = finder.castView(view, R.id.tv_gift_desc, "field 'tvGiftDesc'");
        view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback'");
        target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'");
        view = finder.findRequiredView(source, R.id.tv_send_gift, "field 'tvSendGift'");
        target.tvSendGift = finder.castView(view, R.id.tv_send_gift, "field 'tvSendGift'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the inflated row views.
        target.ivAvatar = null;
        target.tvUserId = null;
        target.userDate = null;
        target.llBaseInfo = null;
        target.ivGift = null;
        target.tvGiftName = null;
        target.tvGiftDesc = null;
        target.tvFeedback = null;
        target.tvSendGift = null;
    }
}
