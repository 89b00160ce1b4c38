/*
 * Connects MyZoneFragment's thirty-one view fields to the views in its inflated layout, and clears
 * them again. bind looks up each view by resource id in the given source and assigns it, cast to
 * the field's type, to the matching field of the target. unbind sets those same fields back to
 * null. Each field is handled once in each method. The quoted text in each lookup names the field,
 * so a failed lookup can say which field it was for.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class MyZoneFragment$$ViewBinder<T extends MyZoneFragment> implements ButterKnife.ViewBinder<T> {

    /**
     * @param finder       查找器
     * @param target       目标fragment
     * @param source       查找view的来源
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // The same local is reused for every lookup. Each value is only a stepping stone between
        // findRequiredView and castView.
        View view;
        // findRequiredView fails at once if the id is missing from source, and the quoted field
        // name goes into that error. So a layout that drops any of these ids breaks binding as a
        // whole, not one field at a time.
        view = (View) finder.findRequiredView(source, R.id.match_layout, "field 'matchLayout'");
        target.matchLayout = finder.castView(view, R.id.match_layout, "field 'matchLayout'");

        // Ids and field names do not always match, as here: ll_come_mail goes into llIncomeMail.
        // Rename both sides together, and keep the quoted field name in step with the field.
        view = (View) finder.findRequiredView(source, R.id.ll_come_mail, "field 'llIncomeMail'");
        target.llIncomeMail = finder.castView(view, R.id.ll_come_mail, "field 'llIncomeMail'");

        view = (View) finder.findRequiredView(source, R.id.tv_income_mail, "field 'tvIncomeMail'");
        target.tvIncomeMail = finder.castView(view, R.id.tv_income_mail, "field 'tvIncomeMail'");

        view = (View) finder.findRequiredView(source, R.id.iv_income_mail_close, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.iv_income_mail_close, "field 'ivClose'");

        view = (View) finder.findRequiredView(source, R.id.rl_huiyuan, "field 'rlHuiyuan'");
        target.rlHuiyuan = finder.castView(view, R.id.rl_huiyuan, "field 'rlHuiyuan'");

        view = (View) finder.findRequiredView(source, R.id.iv_zone_vip, "field 'ivZoneVip'");
        target.ivZoneVip = finder.castView(view, R.id.iv_zone_vip, "field 'ivZoneVip'");

        view = (View) finder.findRequiredView(source, R.id.iv_zone_phone, "field 'ivZonePhone'");
        target.ivZonePhone = finder.castView(view, R.id.iv_zone_phone, "field 'ivZonePhone'");
        view = (View) finder.findRequiredView(source, R.id.iv_zone_money, "field 'ivZoneMoney'");
        target.ivZoneMoney = finder.castView(view, R.id.iv_zone_money, "field 'ivZoneMoney'");

        view = (View) finder.findRequiredView(source, R.id.iv_zone_star, "field 'ivZoneStar'");
        target.ivZoneStar = finder.castView(view, R.id.iv_zone_star, "field 'ivZoneStar'");

        view = (View) finder.findRequiredView(source, R.id.ll_upload_photo, "field 'llUploadPhoto'");
        target.llUploadPhoto = finder.castView(view, R.id.ll_upload_photo, "field 'llUploadPhoto'");

        view = (View) finder.findRequiredView(source, R.id.ll_voice_intro, "field 'llVoiceIntro'");
        target.llVoiceIntro = finder.castView(view, R.id.ll_voice_intro, "field 'llVoiceIntro'");

        view = (View) finder.findRequiredView(source, R.id.ll_match_answer, "field 'llMatchAnswer'");
        target.llMatchAnswer = finder.castView(view, R.id.ll_match_answer, "field 'llMatchAnswer'");

        view = (View) finder.findRequiredView(source, R.id.ll_dynamic_circle, "field 'llDynamicCircle'");
        target.llDynamicCircle = finder.castView(view, R.id.ll_dynamic_circle, "field 'llDynamicCircle'");

        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");

        // tv_name fills tvNickName. The lookup is by id, so renaming the field does not require
        // renaming the layout id.
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvNickName'");
        target.tvNickName = finder.castView(view, R.id.tv_name, "field 'tvNickName'");

        view = (View) finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
        target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");

        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");

        // tv_photoup is the placeholder text field tvPhoto, not a photo view.
        view = (View) finder.findRequiredView(source, R.id.tv_photoup, "field 'tvPhoto'");
        target.tvPhoto = finder.castView(view, R.id.tv_photoup, "field 'tvPhoto'");

        view = (View) finder.findRequiredView(source, R.id.rl_info, "field 'rlInfo'");
        target.rlInfo = finder.castView(view, R.id.rl_info, "field 'rlInfo'");

        view = (View) finder.findRequiredView(source, R.id.rl_mytag, "field 'rlMytag'");
        target.rlMytag = finder.castView(view, R.id.rl_mytag, "field 'rlMytag'");

        view = (View) finder.findRequiredView(source, R.id.tv_unset_tag, "field 'tvUnsetTag'");
        target.tvUnsetTag = finder.castView(view, R.id.tv_unset_tag, "field 'tvUnsetTag'");

        view = (View) finder.findRequiredView(source, R.id.iv_seted, "field 'ivSeted'");
        target.ivSeted = finder.castView(view, R.id.iv_seted, "field 'ivSeted'");

        view = (View) finder.findRequiredView(source, R.id.tv_unset_condi, "field 'tvUnsetCondi'");
        target.tvUnsetCondi = finder.castView(view, R.id.tv_unset_condi, "field 'tvUnsetCondi'");

        view = (View) finder.findRequiredView(source, R.id.iv_seted_condi, "field 'ivSetedCondi'");
        target.ivSetedCondi = finder.castView(view, R.id.iv_seted_condi, "field 'ivSetedCondi'");

        view = (View) finder.findRequiredView(source, R.id.rl_condi, "field 'rlCondi'");
        target.rlCondi = finder.castView(view, R.id.rl_condi, "field 'rlCondi'");

        view = (View) finder.findRequiredView(source, R.id.rl_gift, "field 'rlGift'");
        target.rlGift = finder.castView(view, R.id.rl_gift, "field 'rlGift'");

        view = (View) finder.findRequiredView(source, R.id.rl_recent, "field 'rlRecent'");
        target.rlRecent = finder.castView(view, R.id.rl_recent, "field 'rlRecent'");

        view = (View) finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting'");
        target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");

        // follow_layout is bound to rlCollect. The fragment declares that field as a badge-capable
        // relative layout, and castView casts to that type.
        view = (View) finder.findRequiredView(source, R.id.follow_layout, "field 'rlCollect'");
        target.rlCollect = finder.castView(view, R.id.follow_layout, "field 'rlCollect'");
        // This is the only lookup with an explicit cast on the result. It must still agree with
        // the field's declared RelativeLayout type.
        view = (View) finder.findRequiredView(source, R.id.rl_credit_grade, "field 'rlCreditGrade'");
        target.rlCreditGrade = (RelativeLayout) finder.castView(view, R.id.rl_credit_grade, "field 'rlCreditGrade'");

        view = (View) finder.findRequiredView(source, R.id.iv_degree, "field 'ivDegree'");
        target.ivDegree = finder.castView(view, R.id.iv_degree, "field 'ivDegree'");

    }

    /**
     * Nulls every field assigned in bind, in the same set, so the fragment holds no references to
     * views once its view is destroyed. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.matchLayout = null;
        target.llIncomeMail = null;
        target.tvIncomeMail = null;
        target.ivClose = null;
        target.rlHuiyuan = null;
        target.ivZoneVip = null;
        target.ivZonePhone = null;
        target.ivZoneMoney = null;
        target.ivZoneStar = null;
        target.llUploadPhoto = null;
        target.llVoiceIntro = null;
        target.llMatchAnswer = null;
        target.llDynamicCircle = null;
        target.ivAvatar = null;
        target.tvNickName = null;
        target.tvComplete = null;
        target.recyclerView = null;
        target.tvPhoto = null;
        target.rlInfo = null;
        target.rlMytag = null;
        target.tvUnsetTag = null;
        target.ivSeted = null;
        target.tvUnsetCondi = null;
        target.ivSetedCondi = null;
        target.rlCondi = null;
        target.rlGift = null;
        target.rlRecent = null;
        target.rlSetting = null;
        target.rlCollect = null;
        target.rlCreditGrade = null;
        target.ivDegree = null;
    }
}
