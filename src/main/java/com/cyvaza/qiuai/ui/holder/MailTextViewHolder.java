/*
 * Shows a received text mail with its avatar, message and send time. For a non-VIP user, a paid
 * unread mail is cut to a short preview and made tappable. A tap calls payForMail, which sends a
 * ReadOneLetterRequest whose MailPayCallback handles the reply. Tapping the avatar opens the
 * sender's profile.
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.ReadOneLetterRequest;
import com.cyvaza.qiuai.util.DateFormatUtil;

public class MailTextViewHolder extends BaseSendViewHolder {

	public ImageView avatarView;
	public TextView messageView;
	private final TextView timeView;

	public MailTextViewHolder(View view, Context context) {
		super(view, context);
		avatarView = view.findViewById(R.id.profile_image_lefttext);
		messageView = view.findViewById(R.id.tv_receive_lefttext);
		timeView = view.findViewById(R.id.tv_time);
	}

	/**
	 * Package-private entry point used by MailTextClickListener; the mail id is sent as the mailId
	 * parameter.
	 */
	final void payForMail(int mailId) {
		ReadOneLetterRequest request = new ReadOneLetterRequest(context, new MailPayCallback(this));
		request.addParam("mailId", String.valueOf(mailId));
		RequestHelper.send(request);
	}

	public void bind(final MailDetailData mail, String avatar, String name) {
		long time = mail.getSendDatetime();
		timeView.setText(DateFormatUtil.formatTime(time));
		String message = mail.getMessage();
		// paid mail that a non-vip user has not opened yet only shows a preview
		if (mail.getPayFlg() == 1 && !CurrentUser.getUser().isVip() && mail.getViewDatetime() == 0) {
			// Keeps the first four characters: "hello world" becomes "hell...". A message of four
			// characters or fewer is shown in full.
			if (message.length() > 4) {
				messageView.setText(message.substring(0, 4) + "...");
			} else {
				messageView.setText(message);
			}
			itemView.setOnClickListener(new MailTextClickListener(this, mail));
		} else {
			messageView.setText(message);
			// Holders are reused, so clearing the listener stops a row rebound to an open mail
			// from keeping a pay listener left by an earlier bind.
			itemView.setOnClickListener(null);
		}
		if (isMale) {
			Glide.with(context).load(avatar).placeholder(R.mipmap.bg_register_default_male).into(avatarView);
		} else {
			Glide.with(context).load(avatar).placeholder(R.mipmap.bg_register_default_female).into(avatarView);
		}
		avatarView.setOnClickListener(new MailAvatarClickListener(this, mail, name));
	}
}
