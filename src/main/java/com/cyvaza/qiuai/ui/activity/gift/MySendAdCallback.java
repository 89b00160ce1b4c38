/*
 * Handles the ad response for MySendActivity. It parses ggList into the activity's adList and
 * shows the items through an AdPagerAdapter. It adds one 5-pixel dot per ad, enables the dot at
 * currentPosition, and starts a MySendRotateTask posting under pageKey. A failure, a String
 * message, a null payload or an empty list hides rlAd, and the String and null cases toast.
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
 * 获取广告位回调（我送出的礼物）
 */
class MySendAdCallback extends BaseRequestCallback {
    final MySendActivity activity;
    /**
     * Tag the rotation thread posts on. MySendActivity subscribes to the same key in setNextItem.
     */
    final String pageKey;

    MySendAdCallback(MySendActivity activity, String pageKey) {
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

                activity.adList = JSON.parseArray(adListString, AdData.class);
                // Returning here skips the adapter, the dots and the thread, which keeps the
                // activity's modulo by adList.size() from running on zero ads.
                if (activity.adList == null || activity.adList.isEmpty()) {
                    activity.rlAd.setVisibility(View.GONE);
                    return;
                }

                activity.adViewPager.setAdapter(new AdPagerAdapter(activity, activity.adList));
                // The activity's onPageSelected then updates currentPosition and the dots.
                activity.adViewPager.addOnPageChangeListener(activity);

                // 圆点集合
                for (int i = 0, len = activity.adList.size(); i < len; i++) {
                    View view = new View(activity);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(5, 5);
                    params.leftMargin = 5;
                    view.setLayoutParams(params);

                    view.setEnabled(false);
                    view.setBackgroundResource(R.drawable.point_bg);
                    activity.llPointGroup.addView(view);
                }

                // currentPosition starts at 0, so the first dot is selected on the first load.
                activity.llPointGroup.getChildAt(activity.currentPosition).setEnabled(true);

                // The thread stops once the activity's active flag turns false in onDestroy.
                new Thread(new MySendRotateTask(this)).start();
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
