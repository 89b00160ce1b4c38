/*
 * Opens the profile of a mail's sender when the avatar is tapped. A HomeData holding the sender's
 * uid and display name is placed in ProfileActivity's static field, and then the activity starts.
 */
package com.cyvaza.qiuai.ui.holder;

import android.view.View;

import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.home.ProfileActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

class MailAvatarClickListener implements View.OnClickListener {
    final MailTextViewHolder holder;
    final MailDetailData mail;
    final String name;

    MailAvatarClickListener(MailTextViewHolder holder, MailDetailData mail, String name) {
        this.holder = holder;
        this.mail = mail;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        HomeData entity = new HomeData();
        entity.setUid(mail.getFromUuid());
        entity.setName(name);
        ProfileActivity.currentProfile = entity;
        // The holder's context must be a BaseActivity for this cast to succeed.
        ActivityNavigator.start((BaseActivity) holder.context, ProfileActivity.class);
    }
}
