/*
 * Handles the ad-slot response for MyReceiveActivity. It parses ggList into AdData items and puts
 * them in the activity's pager, builds one disabled 5-pixel dot per ad and enables the dot at
 * currentPoint. It then starts a MyReceiveRotateTask that posts under this callback's pageKey.
 * Failures, String messages, null payloads and an empty or missing list all hide rlAd. The String
 * and null cases also toast.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.AdData;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.adapter.AdPagerAdapter;

/**
 * 获取广告位回调（我收到的礼物）
 */
class MyReceiveAdCallback extends BaseRequestCallback {
    final MyReceiveActivity activity;
    /**
     * Event tag the rotation thread posts on. Subscribers must use the same tag to receive the
     * ticks.
     */
    final String pageKey;

    MyReceiveAdCallback(MyReceiveActivity activity, String pageKey) {
        this.activity = activity;
        this.pageKey = pageKey;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        activity.rlAd.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object bizObj) {
        if (bizObj != null) {
            if (bizObj instanceof String) {
                activity.rlAd.setVisibility(View.GONE);
                Toast.makeText(activity, (String) bizObj, Toast.LENGTH_SHORT).show();
            } else {
                JSONObject json = (JSONObject) bizObj;

                String adListString = json.getString("ggList");

                activity.adItems = JSON.parseArray(adListString, AdData.class);
                // For example, a ggList of "[]" parses to an empty list, so the ad area is hidden
                // and no adapter, dots or thread are created.
                if (activity.adItems == null || activity.adItems.isEmpty()) {
                    activity.rlAd.setVisibility(View.GONE);
                    return;
                }

                activity.adViewPager.setAdapter(new AdPagerAdapter(activity, activity.adItems));
                // The activity listens for page changes so it can switch the enabled dot.
                activity.adViewPager.addOnPageChangeListener(activity);

                // 圆点集合
                for (int i = 0, len = activity.adItems.size(); i < len; i++) {
                    View view = new View(activity);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5, 5);
                    params.leftMargin = 5;
                    view.setLayoutParams(params);

                    view.setEnabled(false);
                    view.setBackgroundResource(R.drawable.point_bg);
                    activity.llPointGroup.addView(view);
                }

                // The list is non-empty here, but currentPoint must still be below the ad count
                // for this child to exist.
                activity.llPointGroup.getChildAt(activity.currentPoint).setEnabled(true);

                // The thread keeps running until the activity's alive flag becomes false.
                new Thread(new MyReceiveRotateTask(this)).start();
            }
        } else {
            activity.rlAd.setVisibility(View.GONE);
            Toast.makeText(activity, R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
    }
}
