/*
 * On a tap, makes the tapped row's item ProfileActivity's current profile and opens
 * ProfileActivity. The adapter's context must be an Activity, or the cast throws
 * ClassCastException.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.ui.activity.home.ProfileActivity;

class CollectionPeopleClickListener implements View.OnClickListener {
    final CollectionPeopleAdapter.ViewHolder holder;
    final CollectionPeopleAdapter adapter;

    CollectionPeopleClickListener(CollectionPeopleAdapter.ViewHolder holder, CollectionPeopleAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Reads the items through the holder's own adapter reference and indexes them by the
        // current layout position.
        ProfileActivity.currentProfile = holder.adapter.items.get(holder.getLayoutPosition());
        ActivityNavigator.startActivity((Activity) holder.adapter.context,
                ProfileActivity.class);
    }
}
