/*
 * Looks up the seven views of MailAdapter.ViewHolder in an inflated mail item, assigns them to its
 * fields and nulls them on unbind, as a ButterKnife ViewBinder. The Object-typed methods cast the
 * target to MailAdapter.ViewHolder and delegate to typed overloads, so any other target type
 * throws ClassCastException.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

/**
 * Binds and releases the seven views of MailAdapter.ViewHolder by id.
 */
public class MailAdapter$ViewHolder$$ViewBinder
    implements ViewBinder
{

    public MailAdapter$ViewHolder$$ViewBinder()
    {
    }

    @Override
    public void bind(Finder finder, Object obj, Object obj1)
    {
        bind(finder, (MailAdapter.ViewHolder)obj, obj1);
    }

    public void bind(Finder finder, MailAdapter.ViewHolder mailviewholder, Object obj)
    {
        // Ids and field names differ, such as tv_user_unread bound to tvUnread; the quoted
        // description names the field, so a missing id is reported by field name rather than by
        // id.
        mailviewholder.ivUser = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.iv_user_common, "field 'ivUser'"), R.id.iv_user_common, "field 'ivUser'");
        mailviewholder.tvName = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_name_common, "field 'tvName'"), R.id.tv_name_common, "field 'tvName'");
        mailviewholder.tvLocation = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_location_common, "field 'tvLocation'"), R.id.tv_location_common, "field 'tvLocation'");
        mailviewholder.tvTime = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_time_common, "field 'tvTime'"), R.id.tv_time_common, "field 'tvTime'");
        mailviewholder.ivUserWatch = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.iv_user_watch, "field 'ivUserWatch'"), R.id.iv_user_watch, "field 'ivUserWatch'");
        // llMailCommon is the LinearLayout that MailAdapter gives a long-click listener; the other
        // ids must resolve to the ImageView and TextView types cast here.
        mailviewholder.llMailCommon = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.ll_mail_common, "field 'llMailCommon'"), R.id.ll_mail_common, "field 'llMailCommon'");
        mailviewholder.tvUnread = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_user_unread, "field 'tvUnread'"), R.id.tv_user_unread, "field 'tvUnread'");
    }

    @Override
    public void unbind(Object obj)
    {
        unbind((MailAdapter.ViewHolder)obj);
    }

    public void unbind(MailAdapter.ViewHolder mailviewholder)
    {
        // Clears the same seven fields that bind fills; a field bound above but left out here
        // would keep its view referenced.
        mailviewholder.ivUser = null;
        mailviewholder.tvName = null;
        mailviewholder.tvLocation = null;
        mailviewholder.tvTime = null;
        mailviewholder.ivUserWatch = null;
        mailviewholder.llMailCommon = null;
        mailviewholder.tvUnread = null;
    }
}
