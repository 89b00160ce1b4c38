/*
 * Looks up the seven views of the phone-verification screen in the given source: the toolbar, the
 * title, the phone and code inputs, the two buttons and the sent-code message. It assigns each
 * view to the matching activity field. Every lookup is required, so a missing id stops the bind
 * and names the field in its message.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.cyvaza.qiuai.R;

public class AuthenticationPhoneActivity$$ViewBinder implements ButterKnife.ViewBinder<AuthenticationPhoneActivity> {
  @Override public void bind(final Finder finder, final AuthenticationPhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_input_phone_number, "field 'etInputPhoneNumber'");
    target.etInputPhoneNumber = finder.castView(view, R.id.et_input_phone_number, "field 'etInputPhoneNumber'");
    // castView converts the found view to the field's declared type. btn_get_identifying_code is
    // held as a TextView, so the layout view only needs to be a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode'");
    target.btnGetIdentifyingCode = finder.castView(view, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode'");
    view = finder.findRequiredView(source, R.id.et_identifying_code, "field 'etIdentifyingCode'");
    target.etIdentifyingCode = finder.castView(view, R.id.et_identifying_code, "field 'etIdentifyingCode'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.tv_identifying_code_send, "field 'tvIdentifyingCodeSend'");
    target.tvIdentifyingCodeSend = finder.castView(view, R.id.tv_identifying_code_send, "field 'tvIdentifyingCodeSend'");
  }

  /**
   * Clears all seven fields to null, in the same set that bind fills, so the activity no longer
   * holds these views.
   */
  @Override public void unbind(AuthenticationPhoneActivity target) {
    target.toolbar = null;
    target.tvTitle = null;
    target.etInputPhoneNumber = null;
    target.btnGetIdentifyingCode = null;
    target.etIdentifyingCode = null;
    target.btnSubmit = null;
    target.tvIdentifyingCodeSend = null;
  }
}
