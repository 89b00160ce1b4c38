package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.ui.view.qq.QqUtils;
import com.cyvaza.qiuai.util.DateFormatUtil;

/**
 * Row for a mail the current user sent; a pending send starts when the row is bound.
 */
public class RightTextViewHolder extends BaseTextViewHolder {
    ImageView ivProfile;
    TextView tvSendMail;
    ProgressBar pbMsgSend;
    ImageView ivSendError;
    private final TextView tvTime;

    public RightTextViewHolder(View view, Context context) {
        super(view, context);
        ivProfile = (ImageView) view.findViewById(R.id.profile_image_right);
        tvSendMail = (TextView) view.findViewById(R.id.tv_send_mail);
        pbMsgSend = (ProgressBar) view.findViewById(R.id.pb_msg_send);
        ivSendError = (ImageView) view.findViewById(R.id.iv_send_error);
        tvTime = (TextView) view.findViewById(R.id.tv_time);

    }

    @Override
    public void loadData(final MailDetailData mailDetailData, String avatar_url, String name) {
        long sendDatetime = mailDetailData.getSendDatetime();
        tvTime.setText(DateFormatUtil.formatTime(sendDatetime));
        final String message = mailDetailData.getMessage();
        // Rows are recycled, so the progress and error icons are reset on every bind; a mail whose
        // send failed (STATUS_FAILED) keeps its error icon.
        pbMsgSend.setVisibility(View.GONE);
        ivSendError.setVisibility(mailDetailData.getSendFlg() == STATUS_FAILED ? View.VISIBLE : View.GONE);
        QqUtils.spannableEmoticonFilter(tvSendMail, message);
        // The avatar comes from the current user, not from avatar_url.
        String myAvatarUrl = UserManager.getCurrentUser().getwAvatarUrl();
        if (isMale) {
            Glide.with(context).load(myAvatarUrl).placeholder(R.mipmap
                    .bg_register_default_male).into(ivProfile);
        } else {
            Glide.with(context).load(myAvatarUrl).placeholder(R.mipmap
                    .bg_register_default_female).into(ivProfile);
        }
        // A send flag of -1 marks an unsent mail, so binding hands it to sendLetter once: the flag
        // turns STATUS_SENDING while it is on its way, 1 when sent and STATUS_FAILED when refused
        // or failed.
        if (mailDetailData.getSendFlg()==-1){
            mailDetailData.setSendFlg(STATUS_SENDING);
            sendLetter(mailDetailData.getToUuid(),mailDetailData.getQuickMsgId(),mailDetailData.getMessage(),this,mailDetailData);
        }

        // Tapping the error icon sends the same mail again with the same recipient, quick message
        // id and text.
        ivSendError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sendLetter(mailDetailData.getToUuid(),mailDetailData.getQuickMsgId(),mailDetailData.getMessage(),RightTextViewHolder.this,mailDetailData);
            }
        });

    }
}
