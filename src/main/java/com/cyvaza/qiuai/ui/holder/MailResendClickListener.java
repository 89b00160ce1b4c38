/*
 * Error-icon listener for a mail whose send failed. A tap sends the same mail again through the
 * holder's sendMail, using the mail's recipient, quick-message id and text.
 */
package com.cyvaza.qiuai.ui.holder;

import android.view.View;

import com.cyvaza.qiuai.data.bean.MailDetailData;

class MailResendClickListener implements View.OnClickListener {

    final MailSendViewHolder holder;

    final MailDetailData data;

    MailResendClickListener(MailSendViewHolder holder, MailDetailData mailDetailData) {
        this.holder = holder;
        this.data = mailDetailData;
    }

    @Override
    public void onClick(View v) {
        holder.sendMail(data.getToUuid(), data.getQuickMsgId(), data.getMessage(), holder,
                data);
    }
}
