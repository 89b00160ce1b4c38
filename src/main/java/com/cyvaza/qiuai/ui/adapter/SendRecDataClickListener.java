/*
 * Opens a profile for a gift-record row. It builds a HomeData carrying only the record's uid and
 * name, stores it in the static ProfileActivity.currentProfile, then starts ProfileActivity from
 * the adapter's context.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.data.bean.SendRecData;
import com.cyvaza.qiuai.ui.activity.home.ProfileActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

class SendRecDataClickListener implements View.OnClickListener {
    final MySendGiftAdapter adapter;
    final SendRecData data;

    SendRecDataClickListener(MySendGiftAdapter adapter, SendRecData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        HomeData profile = new HomeData();
        profile.setUid(data.getUid());
        profile.setName(data.getName());
        // The static profile is assigned before the start call. Every other HomeData field stays
        // at its default value.
        ProfileActivity.currentProfile = profile;
        ActivityNavigator.start(adapter.context, ProfileActivity.class);
    }
}
