/*
 * Opens the web page behind a tapped banner ad. The click takes the AdData at its position in the
 * fragment's pendingList, puts its jump URL in WebViewActivity's static url, then starts that
 * activity.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;

import com.cyvaza.qiuai.data.bean.AdData;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

class AdClickListener implements View.OnClickListener {
    final AdImageHolder holder;
    final int position;

    AdClickListener(AdImageHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The url is set before the start so the new activity can read it. Position n lines up
        // with pendingList item n because dataList was filled from pendingList in the same order.
        WebViewActivity.url = ((AdData) holder.fragment.pendingList.get(position)).getTzUrl();
        ActivityNavigator.startActivity(holder.fragment.getActivity(), WebViewActivity.class);
    }
}
