/*
 * Handles a tap on an ad. It stores the ad's target address in WebViewActivity's static url field,
 * then opens WebViewActivity from the adapter's context.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.view.View;

import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.data.bean.AdData;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;

class AdClickListener implements View.OnClickListener {
    final AdPagerAdapter adapter;
    final AdData ad;
    AdClickListener(AdPagerAdapter adapter, AdData ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    @Override
    public void onClick(View v) {
        // The url is written before the launch so it is already in place when WebViewActivity
        // starts.
        WebViewActivity.url = ad.getTzUrl();
        ActivityNavigator.startActivity(adapter.context,WebViewActivity.class);
    }
}
