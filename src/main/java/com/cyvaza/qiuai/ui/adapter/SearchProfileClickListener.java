/*
 * On a tap, makes the SearchAdapter row at the captured position ProfileActivity's current profile
 * and opens ProfileActivity. The adapter's context must be an AppCompatActivity.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.ui.activity.home.ProfileActivity;

class SearchProfileClickListener implements View.OnClickListener {
    final int position;
    final SearchAdapter adapter;

    SearchProfileClickListener(SearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Uses the position fixed at construction, not a position read at tap time.
        ProfileActivity.currentProfile = adapter.dataList.get(position);
        ActivityNavigator.startActivity((AppCompatActivity) adapter.context,
                ProfileActivity.class);
    }
}
