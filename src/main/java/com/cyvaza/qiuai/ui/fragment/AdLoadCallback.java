/*
 * Handles the reply to the banner ad request for an AutoLoadFragment. A failure, a String message
 * or a null reply hides the ad area rlAd. A JSON reply fills pendingList with AdData items and
 * dataList with their picture URLs, then gives dataList to the banner. Every handler first returns
 * when the fragment has no activity or no rlAd view.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.AdData;
import com.cyvaza.qiuai.net.BaseRequestCallback;

import java.util.ArrayList;

/**
 * 广告数据请求的回调。返回字符串时隐藏广告栏并显示该消息；返回JSONObject对象时，
 * 使用fastjson解析广告数据的JSONArray数组，并加载ConvenientBanner控件显示本页的轮播。
 */

class AdLoadCallback extends BaseRequestCallback {
    final AutoLoadFragment fragment;

    AdLoadCallback(AutoLoadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        // Without an activity or rlAd the fragment's view is gone, so there is nothing left to
        // hide.
        if (fragment.getActivity() == null || fragment.rlAd == null) return;
        fragment.rlAd.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object response) {
        if (fragment.getActivity() == null || fragment.rlAd == null) return;
        if (response != null) {
            if (response instanceof String) {
                fragment.rlAd.setVisibility(View.GONE);
                Toast.makeText(fragment.getActivity(), (String) response, Toast.LENGTH_SHORT).show();
            } else {
                JSONObject jobect = (JSONObject) response;
                String adData = jobect.getString("ggList");
                // pendingList keeps the full AdData items, which AdClickListener later reads by
                // page position.
                fragment.pendingList = JSON.parseArray(adData, AdData.class);
                if (fragment.pendingList != null) {
                    // A fresh list per reply, filled in pendingList order: with three ads,
                    // dataList holds three URLs and page 1 shows the picture of item 1. If parsing
                    // gave null, dataList keeps whatever it held before.
                    fragment.dataList = new ArrayList<>();
                    for (int i = 0; i < fragment.pendingList.size(); i++) {
                        fragment.dataList.add(((AdData) fragment.pendingList.get(i)).getPicUrl());
                    }
                }
                // The new creator carries this callback so every holder reaches the same fragment.
                // The two drawables are the indicator dots for normal and current pages.
                fragment.convenientBanner.setPages(new AdHolderCreator(this), fragment.dataList).setPageIndicator(new int[]{R.drawable.point_normal_bg, R.drawable.point_enable_bg}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            }
        } else {
            // A null reply gets the parse_error toast, while a String reply shows the server's own
            // text.
            fragment.rlAd.setVisibility(View.GONE);
            Toast.makeText(fragment.getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {

    }


}
