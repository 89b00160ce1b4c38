/*
 * Handles the reply to a gift-list page request for SendGiftActivity and writes the result
 * straight into that activity's fields. A successful reply sets totalPages, which
 * GiftLoadMoreListener compares with pageNo. It then either replaces giftList or appends to it
 * before the adapter is refreshed. Both the object-reply path and the failure path put the swipe
 * indicator and the list footer back to their idle state.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.LoadingFooterHelper;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.view.LoadingFooter;

class GiftDataCallback extends BaseRequestCallback {
    /**
     * True for a next-page load, so the results are added to giftList; false for a first load or a
     * refresh, which replaces the list.
     */
    final boolean append;
    final SendGiftActivity activity;

    GiftDataCallback(SendGiftActivity sendGiftActivity, boolean append) {
        activity = sendGiftActivity;
        this.append = append;
    }

    /**
     * Resets the refresh indicator and footer so another page can be requested.
     */
    @Override
    public void onFailure(int code, String message) {
        activity.mSwipereRreshLayout.setRefreshing(false);
        LoadingFooterHelper.setFooterState(activity.mRecyclerView, LoadingFooter.State.Normal);
    }

    @Override
    public void onSuccess(Object response) {
        if (response == null) {
            Toast.makeText(activity, R.string.parse_error, Toast.LENGTH_SHORT).show();
        } else if (response instanceof String) {
            Toast.makeText(activity, (String) response, Toast.LENGTH_SHORT).show();
        } else {
            // The data entry is read as text and parsed again, then its pagination and result
            // entries are read from it; a pagination totalPage of 4 makes totalPages 4.
            JSONObject jsonObject = JSON.parseObject(((JSONObject) response).getString("data"));
            JSONObject pageJson = JSON.parseObject(jsonObject.getString("pagination"));
            activity.totalPages = pageJson.getIntValue("totalPage");
            String resultJson = jsonObject.getString("result");
            if (append) {
                activity.giftList.addAll(JSON.parseArray(resultJson, HomeData.class));
            } else {
                activity.giftList = JSON.parseArray(resultJson, HomeData.class);
            }

            activity.adapter.setItems(activity.giftList);
            activity.adapter.notifyDataSetChanged();

            activity.mSwipereRreshLayout.setRefreshing(false);
            LoadingFooterHelper.setFooterState(activity.mRecyclerView, LoadingFooter.State.Normal);
        }
    }
}
