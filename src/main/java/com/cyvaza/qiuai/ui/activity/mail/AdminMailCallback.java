/*
 * Handles the server reply for one page of the admin mail list, writing the parsed pagination and
 * items straight into the owning AdminMailActivity's fields and views. One class serves both
 * cases: a first load or refresh (loadMore false) and a next-page load (loadMore true). On
 * failure, the flag decides whether the page counter is rolled back. On success, the reply's
 * "data" string is parsed again into pagination, whose totalPage is copied to the activity, and
 * into a "result" array of AdminMailData appended to activity.mails.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.AdminMailData;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.adapter.AdminMailAdapter;
import com.cyvaza.qiuai.ui.view.LoadingFooter;
import com.cyvaza.qiuai.util.LoadingFooterHelper;

class AdminMailCallback extends BaseRequestCallback {

    final AdminMailActivity activity;
    /**
     * True when this request fetches the next page, as started by the load-more listener; false
     * for a first load or a refresh.
     */
    final boolean loadMore;

    AdminMailCallback(AdminMailActivity activity, boolean loadMore) {

        this.activity = activity;
        this.loadMore = loadMore;
    }

    @Override
    public void onStart() {

        if (!loadMore) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {

        if (loadMore) {
            // Undo the increment made before the next-page request, so a later scroll asks for the
            // same page again; for example, a failed request for page 3 leaves pageNo back at 2.
            activity.pageNo--;
        }
        activity.mSwipereRreshLayout.setRefreshing(false);
        LoadingFooterHelper.setFooterState(activity.mRecyclerView, LoadingFooter.State.Normal);
        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object result) {

        if (result != null) {

            if (result instanceof String) {
                Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
            } else {

                JSONObject object = (JSONObject) result;
                // The payload nests JSON as text: "data" is read as a string and parsed again, and
                // its "pagination" member is parsed once more below.
                String dataStr = object.getString("data");

                JSONObject data = JSON.parseObject(dataStr);
                String pagination = data.getString("pagination");

                JSONObject paginationJson = JSON.parseObject(pagination);
                activity.totalPage = paginationJson.getIntValue("totalPage");

                String resultStr = data.getString("result");


                // A refresh in progress means this reply replaces the list, so old items are
                // cleared before appending; otherwise the new page goes after the existing items.
                if (activity.mSwipereRreshLayout.isRefreshing()) {

                    activity.mSwipereRreshLayout.setRefreshing(false);
                    activity.mails.clear();
                }

                activity.mails.addAll(JSON.parseArray(resultStr, AdminMailData.class));

                if (activity.mails.size() > 0) {

                    // The adapter is created on the first non-empty result and reused afterwards;
                    // later replies only notify it that the shared list changed.
                    if (activity.adapter == null) {

                        activity.adapter = new AdminMailAdapter(activity, activity.mails);
                        activity.mRecyclerView.setAdapter(activity.adapter);
                    } else {
                        activity.adapter.notifyDataSetChanged();
                    }
                } else {

                    // If the list is still empty after this reply, the swipe layout is swapped for
                    // the no-message view.
                    activity.llNoMsg.setVisibility(View.VISIBLE);
                    activity.mSwipereRreshLayout.setVisibility(View.GONE);
                }

                LoadingFooterHelper.setFooterState(activity.mRecyclerView, LoadingFooter.State.Normal);
            }
        } else {
            Toast.makeText(activity, R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {

        if (!loadMore) {
            activity.loadingDialog.show(activity.getSupportFragmentManager(), "");
        }
    }
}
