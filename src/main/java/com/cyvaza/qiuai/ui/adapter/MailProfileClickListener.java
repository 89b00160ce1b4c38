/*
 * Opens ProfileActivity for a mail's sender. It builds a HomeData holding only the mail's uid and
 * name, puts it in the static ProfileActivity.currentProfile, then starts the activity from the
 * adapter's context.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.data.bean.MailData;
import com.cyvaza.qiuai.ui.activity.home.ProfileActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

class MailProfileClickListener implements View.OnClickListener {

    final MailAdapter adapter;

    final MailData data;

    MailProfileClickListener(MailAdapter adapter, MailData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // All other HomeData fields stay at their defaults.
        HomeData user = new HomeData();
        user.setUid(data.getUid());
        user.setName(data.getName());
        ProfileActivity.currentProfile = user;
        ActivityNavigator.start((AppCompatActivity) adapter.context, ProfileActivity.class);
    }
}
