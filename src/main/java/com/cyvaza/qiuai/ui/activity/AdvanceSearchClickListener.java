/*
 * Opens the advanced search screen from the main activity and then plays a custom slide-in
 * transition. The screen is launched through the search page fragment, so its result returns to
 * that fragment.
 */
package com.cyvaza.qiuai.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.search.AdvanceSearchActivity;
import com.cyvaza.qiuai.ui.fragment.SearchFragment;

class AdvanceSearchClickListener implements View.OnClickListener {

    final MainActivity activity;

    AdvanceSearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Pager index 2 must hold a SearchFragment, or this cast throws.
        SearchFragment searchFragment = (SearchFragment) activity.pagerAdapter.getItem(2);
        // Because the fragment starts the activity, request code 100 comes back to the fragment's
        // onActivityResult.
        searchFragment.startActivityForResult(new Intent(searchFragment.getContext(), AdvanceSearchActivity.class), 100);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.alpha_discover_in);
    }
}
