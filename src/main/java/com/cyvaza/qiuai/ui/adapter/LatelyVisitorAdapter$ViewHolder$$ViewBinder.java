/*
 * Connects the five view fields of LatelyVisitorAdapter.ViewHolder to views in an inflated visitor
 * item and clears them later, as a ButterKnife ViewBinder. The generic bind and unbind cast their
 * Object target to the holder and call the typed overloads, which do the work.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

/**
 * Binds and releases the five views of LatelyVisitorAdapter.ViewHolder by id.
 */
public class LatelyVisitorAdapter$ViewHolder$$ViewBinder
    implements ViewBinder
{

    public LatelyVisitorAdapter$ViewHolder$$ViewBinder()
    {
    }

    @Override
    public void bind(Finder finder, Object obj, Object obj1)
    {
        // obj is the holder being filled; obj1 is the view source the Finder searches.
        bind(finder, (LatelyVisitorAdapter.ViewHolder)obj, obj1);
    }

    public void bind(Finder finder, LatelyVisitorAdapter.ViewHolder latelyvisitorviewholder, Object obj)
    {
        // Each lookup goes by id and fails with the quoted field description if the view is
        // missing. The result is cast straight to the field type, so the layout must supply one
        // ImageView, three TextViews and one Button under these ids.
        latelyvisitorviewholder.ivAvatar = (ImageView)finder.castView((View)finder.findRequiredView(obj, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        latelyvisitorviewholder.tvNickName = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_nick_name, "field 'tvNickName'"), R.id.tv_nick_name, "field 'tvNickName'");
        latelyvisitorviewholder.tvAgeAndHeight = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_age_and_height, "field 'tvAgeAndHeight'"), R.id.tv_age_and_height, "field 'tvAgeAndHeight'");
        latelyvisitorviewholder.tvEducationAndCity = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_education_and_city, "field 'tvEducationAndCity'"), R.id.tv_education_and_city, "field 'tvEducationAndCity'");
        latelyvisitorviewholder.btnSayHello = (Button)finder.castView((View)finder.findRequiredView(obj, R.id.btn_say_hello, "field 'btnSayHello'"), R.id.btn_say_hello, "field 'btnSayHello'");
    }

    @Override
    public void unbind(Object obj)
    {
        unbind((LatelyVisitorAdapter.ViewHolder)obj);
    }

    public void unbind(LatelyVisitorAdapter.ViewHolder latelyvisitorviewholder)
    {
        // After this, every view field of the holder is null, so using one before a new bind
        // throws NullPointerException.
        latelyvisitorviewholder.ivAvatar = null;
        latelyvisitorviewholder.tvNickName = null;
        latelyvisitorviewholder.tvAgeAndHeight = null;
        latelyvisitorviewholder.tvEducationAndCity = null;
        latelyvisitorviewholder.btnSayHello = null;
    }
}
