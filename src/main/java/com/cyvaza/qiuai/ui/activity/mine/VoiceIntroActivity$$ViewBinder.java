/*
 * Copies the views of the voice introduction screen into the activity's fields, and later clears
 * them. bind looks up twenty view IDs in the inflated layout through the ButterKnife finder. It
 * casts each view to the type of its field and stores it on the target. unbind sets the same
 * twenty fields back to null. ButterKnife.bind(activity) reaches bind through this class, so the
 * layout must already be set, and no view field may be read after unbind.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class VoiceIntroActivity$$ViewBinder<T extends com.cyvaza.qiuai.ui.activity.mine.VoiceIntroActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup and only carries the found View from findRequiredView to
    // castView.
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.tv_web_back, "field 'tvWebBack'");
    target.tvWebBack = (TextView) finder.castView(view, R.id.tv_web_back, "field 'tvWebBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_reload, "field 'ivReload'");
    target.ivReload = (ImageView) finder.castView(view, R.id.iv_reload, "field 'ivReload'");
    view = (View) finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = (TextView) finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = (View) finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'");
    target.tvGift = (TextView) finder.castView(view, R.id.tv_gift, "field 'tvGift'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.activity_voice_intro, "field 'activityVoiceIntro'");
    target.activityVoiceIntro = (LinearLayout) finder.castView(view, R.id.activity_voice_intro, "field 'activityVoiceIntro'");
    // The record button has the ID chat_record but is stored in mIvRecord; the play button below
    // likewise uses chat_play for ivPlay, so the field names and IDs differ.
    view = (View) finder.findRequiredView(source, R.id.chat_record, "field 'mIvRecord'");
    target.mIvRecord = (ImageView) finder.castView(view, R.id.chat_record, "field 'mIvRecord'");
    view = (View) finder.findRequiredView(source, R.id.tv_press_talk, "field 'tvPressTalk'");
    target.tvPressTalk = (TextView) finder.castView(view, R.id.tv_press_talk, "field 'tvPressTalk'");
    view = (View) finder.findRequiredView(source, R.id.chat_tv_sound_length, "field 'tvSoundLength'");
    target.tvSoundLength = (TextView) finder.castView(view, R.id.chat_tv_sound_length, "field 'tvSoundLength'");
    view = (View) finder.findRequiredView(source, R.id.ll_luzhi_time, "field 'llLuzhiTime'");
    target.llLuzhiTime = (LinearLayout) finder.castView(view, R.id.ll_luzhi_time, "field 'llLuzhiTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_me_too, "field 'tvMeToo'");
    target.tvMeToo = (TextView) finder.castView(view, R.id.tv_me_too, "field 'tvMeToo'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_again, "field 'tvRecordAgain'");
    target.tvRecordAgain = (TextView) finder.castView(view, R.id.tv_record_again, "field 'tvRecordAgain'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_submit, "field 'tvRecordSubmit'");
    target.tvRecordSubmit = (TextView) finder.castView(view, R.id.tv_record_submit, "field 'tvRecordSubmit'");
    view = (View) finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'llBottomBtn'");
    target.llBottomBtn = (LinearLayout) finder.castView(view, R.id.ll_bottom_btn, "field 'llBottomBtn'");
    view = (View) finder.findRequiredView(source, R.id.chat_play, "field 'ivPlay'");
    target.ivPlay = (ImageView) finder.castView(view, R.id.chat_play, "field 'ivPlay'");
    view = (View) finder.findRequiredView(source, R.id.rl_voice, "field 'rlVoice'");
    target.rlVoice = (RelativeLayout) finder.castView(view, R.id.rl_voice, "field 'rlVoice'");
    view = (View) finder.findRequiredView(source, R.id.tv_noresult, "field 'tvNoResult'");
    target.tvNoResult = (TextView) finder.castView(view, R.id.tv_noresult, "field 'tvNoResult'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvWebBack = null;
    target.tvTitle = null;
    target.ivReload = null;
    target.tvSearch = null;
    target.tvSetting = null;
    target.tvGift = null;
    target.recyclerView = null;
    target.activityVoiceIntro = null;
    target.mIvRecord = null;
    target.tvPressTalk = null;
    target.tvSoundLength = null;
    target.llLuzhiTime = null;
    target.tvMeToo = null;
    target.tvRecordAgain = null;
    target.tvRecordSubmit = null;
    target.llBottomBtn = null;
    target.ivPlay = null;
    target.rlVoice = null;
    target.tvNoResult = null;
  }
}
