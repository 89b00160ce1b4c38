/*
 * Base for row holders that send a mail. sendMail builds a SendLettersRequest addressed to the
 * given user id. The reply goes to a MailSendCallback that holds the row holder and the mail data,
 * so the callback can update that row.
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.SendLettersRequest;
import com.cyvaza.qiuai.ui.dialog.LoadingDialog;

public abstract class BaseSendViewHolder extends BaseViewHolder {

    protected LoadingDialog presenter;

    public BaseSendViewHolder(View itemView, Context context) {
        super(itemView, context);
        presenter = new LoadingDialog();
    }

    protected void sendMail(int userId, String stemMsgId, String message,
                          MailSendViewHolder holder, MailDetailData data
    ) {
        SendLettersRequest request = new SendLettersRequest(context,
                new MailSendCallback(this, holder, data));
        request.addParam("quid", String.valueOf(userId));
        request.addParam("returnFlg", "0");
        // The quick-message id and the text are both optional. A null or empty value leaves its
        // parameter out, so a quick message can be sent without text.
        if (!TextUtils.isEmpty(stemMsgId)) {
            request.addParam("quickId", stemMsgId);
        }
        if (!TextUtils.isEmpty(message)) {
            request.addParam("sendMailMessage", message);
        }
        RequestHelper.send(request);
    }
}
