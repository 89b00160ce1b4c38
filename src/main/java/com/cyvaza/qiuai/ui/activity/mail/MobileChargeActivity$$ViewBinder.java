/*
 * Binds the MobileChargeActivity view fields to their layout views by resource id and clears them
 * again on unbind. For each field, Finder.findRequiredView looks up the view and fails, naming the
 * given field, if the id is absent from the layout; the view is then cast to the field's type. The
 * Object overloads fulfil the ViewBinder interface by casting the target and delegating to the
 * typed methods. ButterKnife.bind in the activity is what triggers bind.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

public class MobileChargeActivity$$ViewBinder
    implements ViewBinder

{

    /**
     * obj is the source the finder searches, which for an activity bound with
     * ButterKnife.bind(this) is the activity itself; the quoted field names serve only in error
     * messages.
     */
    public void bind(Finder finder, MobileChargeActivity mobilechargeactivity, Object obj)
    {
        mobilechargeactivity.toolbar = (Toolbar)finder.castView((View)finder.findRequiredView(obj, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        mobilechargeactivity.tvTitle = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        mobilechargeactivity.etMobile = (EditText)finder.castView((View)finder.findRequiredView(obj, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
        mobilechargeactivity.tvMobileConfirm = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_mobile_confirm, "field 'tvMobileConfirm'"), R.id.tv_mobile_confirm, "field 'tvMobileConfirm'");
        mobilechargeactivity.tvMobileTip = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_mobile_tip, "field 'tvMobileTip'"), R.id.tv_mobile_tip, "field 'tvMobileTip'");
        mobilechargeactivity.llCharge = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.ll_charge, "field 'llCharge'"), R.id.ll_charge, "field 'llCharge'");
        mobilechargeactivity.tvStatus = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        mobilechargeactivity.tvChargeContent = (TextView)finder.castView((View)finder.findRequiredView(obj, R.id.tv_charge_content, "field 'tvChargeContent'"), R.id.tv_charge_content, "field 'tvChargeContent'");
        mobilechargeactivity.llChargeStatus = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, R.id.ll_charge_status, "field 'llChargeStatus'"), R.id.ll_charge_status, "field 'llChargeStatus'");
    }

    /**
     * Entry point used through the ViewBinder interface; the cast throws ClassCastException if the
     * target is not a MobileChargeActivity.
     */
    @Override
    public void bind(Finder finder, Object obj, Object obj1)
    {
        bind(finder, (MobileChargeActivity)obj, obj1);
    }

    /**
     * Nulls every bound field so the activity no longer keeps references to its views after
     * unbinding; any use of these fields afterwards would hit null.
     */
    public void unbind(MobileChargeActivity mobilechargeactivity)
    {
        mobilechargeactivity.toolbar = null;
        mobilechargeactivity.tvTitle = null;
        mobilechargeactivity.etMobile = null;
        mobilechargeactivity.tvMobileConfirm = null;
        mobilechargeactivity.tvMobileTip = null;
        mobilechargeactivity.llCharge = null;
        mobilechargeactivity.tvStatus = null;
        mobilechargeactivity.tvChargeContent = null;
        mobilechargeactivity.llChargeStatus = null;
    }

    @Override
    public void unbind(Object obj)
    {
        unbind((MobileChargeActivity)obj);
    }
}
