/*
 * On a tap, takes the visitor at the row's current layout position from the adapter's items. It
 * stores that visitor in the static ProfileActivity.currentProfile and starts ProfileActivity from
 * the adapter's context.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.ui.activity.home.ProfileActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

class VisitorProfileClickListener implements View.OnClickListener {

    final LatelyVisitorAdapter.ViewHolder holder;

    final LatelyVisitorAdapter adapter;

    VisitorProfileClickListener(LatelyVisitorAdapter.ViewHolder holder, LatelyVisitorAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is read at tap time, so it stays right after rows move.
        ProfileActivity.currentProfile = (HomeData) holder.adapter.items.get(holder.getLayoutPosition());
        ActivityNavigator.start((Activity) holder.adapter.context, ProfileActivity.class);
    }
}
