/*
 * Connects RegisterUploadPhotoActivity's view fields to its layout. bind finds each view by id in
 * the given source and casts it to the field's type, and unbind sets the same nine fields back to
 * null. The fields must not be private, because they are written directly here, and bind must run
 * before the activity touches any of them.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.cyvaza.qiuai.R;

public class RegisterUploadPhotoActivity$$ViewBinder implements ViewBinder<RegisterUploadPhotoActivity> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails at bind time
   * with the field name from the description string. Without it the failure would come later, as a
   * null field.
   */
  @Override public void bind(final Finder finder, final RegisterUploadPhotoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_upload_avatar, "field 'ivUploadAvatar'");
    target.ivUploadAvatar = finder.castView(view, R.id.iv_upload_avatar, "field 'ivUploadAvatar'");
    view = finder.findRequiredView(source, R.id.btn_upload_avatar, "field 'btnUploadAvatar'");
    target.btnUploadAvatar = finder.castView(view, R.id.btn_upload_avatar, "field 'btnUploadAvatar'");
    view = finder.findRequiredView(source, R.id.btn_ignore, "field 'btnIgnore'");
    target.btnIgnore = finder.castView(view, R.id.btn_ignore, "field 'btnIgnore'");
    view = finder.findRequiredView(source, R.id.rl_prompt, "field 'rlPrompt'");
    target.rlPrompt = finder.castView(view, R.id.rl_prompt, "field 'rlPrompt'");
    view = finder.findRequiredView(source, R.id.ll_prompt, "field 'llPrompt'");
    target.llPrompt = finder.castView(view, R.id.ll_prompt, "field 'llPrompt'");
    // The field is spelled tvImagePprompt, and the description string matches that spelling.
    view = finder.findRequiredView(source, R.id.tv_image_prompt, "field 'tvImagePprompt'");
    target.tvImagePprompt = finder.castView(view, R.id.tv_image_prompt, "field 'tvImagePprompt'");
    view = finder.findRequiredView(source, R.id.tv_last_prompt, "field 'tvLastPrompt'");
    target.tvLastPrompt = finder.castView(view, R.id.tv_last_prompt, "field 'tvLastPrompt'");
  }

  /**
   * Clears the nine fields that bind set, so they no longer hold views from a layout that is gone.
   */
  @Override public void unbind(RegisterUploadPhotoActivity target) {
    target.tvTitle = null;
    target.toolbar = null;
    target.ivUploadAvatar = null;
    target.btnUploadAvatar = null;
    target.btnIgnore = null;
    target.rlPrompt = null;
    target.llPrompt = null;
    target.tvImagePprompt = null;
    target.tvLastPrompt = null;
  }
}
