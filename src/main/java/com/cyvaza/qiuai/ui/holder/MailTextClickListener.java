/*
 * Starts the pay-to-read request for the mail captured at bind time when its locked preview row is
 * tapped.
 */
package com.cyvaza.qiuai.ui.holder;

import android.view.View;

import com.cyvaza.qiuai.data.bean.MailDetailData;

class MailTextClickListener implements View.OnClickListener {
    final MailTextViewHolder holder;
    final MailDetailData mail;

    MailTextClickListener(MailTextViewHolder holder, MailDetailData mail) {
        this.holder = holder;
        this.mail = mail;
    }

    @Override
    public void onClick(View view) {
        holder.payForMail(mail.getMailId());
    }
}
