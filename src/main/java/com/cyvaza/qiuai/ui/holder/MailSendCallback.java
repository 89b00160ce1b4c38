/*
 * Updates one sent-mail row from the send reply. A network error or a string reply posts a tip on
 * the error_tip EventBus tag, flags the mail STATUS_FAILED and shows the error icon. Any other
 * non-null reply hides the icon, sets the flag to 1 and posts true on scrollToBottom.
 */
package com.cyvaza.qiuai.ui.holder;

import android.view.View;

import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.net.BaseRequestCallback;

import org.simple.eventbus.EventBus;

class MailSendCallback extends BaseRequestCallback {

    final BaseSendViewHolder outer;

    final MailSendViewHolder holder;

    final MailDetailData data;

    MailSendCallback(BaseSendViewHolder sendHolder, MailSendViewHolder holder,
                            MailDetailData mailDetailData) {
        this.outer=sendHolder;
        this.holder = holder;
        this.data = mailDetailData;
    }

    @Override
    public void onStart() {
        // The request handlers call onFinish when a request starts and onStart when it ends.
        holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(int code, String msg) {
        EventBus.getDefault().post("请检查您的网络，稍后重试","error_tip");
        data.setSendFlg(BaseViewHolder.STATUS_FAILED);
        holder.errorIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(Object result) {
        // A null reply changes nothing, so the flag stays STATUS_SENDING and the icon stays as it
        // was.
        if (result != null) {
            if (result instanceof String) {
                // The string reply itself becomes the tip text.
                EventBus.getDefault().post((String)result,"error_tip");
                data.setSendFlg(BaseViewHolder.STATUS_FAILED);
                holder.errorIcon.setVisibility(View.VISIBLE);
            } else {
                holder.errorIcon.setVisibility(View.GONE);
                data.setSendFlg(1);
                EventBus.getDefault().post(Boolean.valueOf(true),"scrollToBottom");
            }
        }
    }

    @Override
    public void onFinish() {
        holder.progressBar.setVisibility(View.VISIBLE);
    }
}
