package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.util.DateFormatUtil;

/**
 * Outgoing mail bubble with the current user's avatar, the send time, and progress and error
 * markers.
 */
public class MailSendViewHolder extends BaseSendViewHolder {

    private final TextView timeView;

    ImageView avatarView;

    TextView messageView;

    ImageView errorIcon;

    ProgressBar progressBar;

    public MailSendViewHolder(View itemView, Context context) {
        super(itemView, context);
        avatarView = (ImageView) itemView.findViewById(R.id.profile_image_right);
        messageView = (TextView) itemView.findViewById(R.id.tv_send_mail);
        progressBar = (ProgressBar) itemView.findViewById(R.id.pb_msg_send);
        errorIcon = (ImageView) itemView.findViewById(R.id.iv_send_error);
        timeView = (TextView) itemView.findViewById(R.id.tv_time);
    }

    public void bindMail(MailDetailData mailDetailData, String resendId, String resendTime) {
        long sendTime = mailDetailData.getSendDatetime();
        timeView.setText(DateFormatUtil.format(sendTime));
        String content = mailDetailData.getMessage();
        // Both markers are reset on every bind, because a recycled holder may still show the last
        // mail's state; a mail whose send failed (STATUS_FAILED) keeps its error icon.
        progressBar.setVisibility(View.GONE);
        errorIcon.setVisibility(mailDetailData.getSendFlg() == STATUS_FAILED ? View.VISIBLE : View.GONE);
        messageView.setText(content);
        String avatar = CurrentUser.getUser().getwAvatarUrl();
        // The placeholder image follows the current user's sex.
        if (isMale) {
            Glide.with(context).load(avatar)
                    .placeholder(R.mipmap.bg_register_default_male).into(avatarView);
        } else {
            Glide.with(context).load(avatar)
                    .placeholder(R.mipmap.bg_register_default_female).into(avatarView);
        }
        // A send flag of -1 sends the mail during bind, once: it turns STATUS_SENDING while the
        // mail is on its way, 1 when sent and STATUS_FAILED when refused or failed, so rebinding
        // the same mail does not send it again.
        if (mailDetailData.getSendFlg() == -1) {
            mailDetailData.setSendFlg(STATUS_SENDING);
            sendMail(mailDetailData.getToUuid(), mailDetailData.getQuickMsgId(),
                    mailDetailData.getMessage(),
                    this, mailDetailData);
        }
        // The error icon resends the same mail data.
        errorIcon.setOnClickListener(new MailResendClickListener(this, mailDetailData));
    }
}
