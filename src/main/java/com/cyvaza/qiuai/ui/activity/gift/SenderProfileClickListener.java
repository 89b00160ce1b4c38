/*
 * Click handler that opens ProfileActivity for the static receivedGift. It copies that gift's uid
 * and name into a new HomeData and stores it in the static ProfileActivity.currentProfile. Then it
 * starts the screen with no extras, so the profile is handed over only through that static.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.view.View;

import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.ui.activity.home.ProfileActivity;

class SenderProfileClickListener implements View.OnClickListener {
    final MyReceiveActivity activity;

    SenderProfileClickListener(MyReceiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HomeData data = new HomeData();
        data.setUid(MyReceiveActivity.receivedGift.getUid());
        data.setName(MyReceiveActivity.receivedGift.getName());
        // Assigned before start so currentProfile already holds this data when ProfileActivity
        // launches.
        ProfileActivity.currentProfile = data;

        ActivityNavigator.start(activity, ProfileActivity.class);
    }
}
