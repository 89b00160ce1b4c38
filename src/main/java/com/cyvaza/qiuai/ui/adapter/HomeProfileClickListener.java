/*
 * On a tap, makes the matching HomeAdapter item ProfileActivity's current profile and opens
 * ProfileActivity.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.ui.activity.home.ProfileActivity;

class HomeProfileClickListener implements View.OnClickListener {

    final HomeAdapter.BodyViewHolder holder;
    final HomeAdapter adapter;

    HomeProfileClickListener(HomeAdapter.BodyViewHolder holder, HomeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Adds 4 to the layout position, so the row at layout position 0 reads items.get(4).
        ProfileActivity.currentProfile = holder.adapter.items.get(holder.getLayoutPosition() + 4);
        ActivityNavigator.startActivity(holder.adapter.context, ProfileActivity.class);
    }
}
