/*
 * Applies a page of recommended users to SearchFragment's shared searchList and adapter. When
 * refresh is true the request was a next-page load, so success appends and failure steps
 * recommendPage back. When it is false, success clears the list first so page one replaces what
 * was shown. Every error path also stops the pull-to-refresh spinner and sets the footer back to
 * Normal, which lets the load-more listener fire again.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.view.LoadingFooter;
import com.cyvaza.qiuai.util.LoadingFooterHelper;

class SearchFirstPageCallback extends BaseRequestCallback {
    final SearchFragment fragment;
    final boolean refresh;

    SearchFirstPageCallback(SearchFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(int failType, String msg) {
        resetAfterError();
    }

    private void resetAfterError() {
        if (refresh) {
            // Undoes the increment made in loadNextPage; for example, a failed page 3 leaves
            // recommendPage at 2, so the next scroll asks for page 3 again.
            fragment.recommendPage--;
        }
        if (fragment.mSwipereRreshLayout.isRefreshing()) {
            fragment.mSwipereRreshLayout.setRefreshing(false);
        }
        LoadingFooterHelper.setFooterState(fragment.mRecyclerView, LoadingFooter.State.Normal);
    }

    @Override
    public void onSuccess(Object result) {
        if (result == null) {
            Toast.makeText(fragment.getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
            resetAfterError();
        } else {
            if (result instanceof String) {
                Toast.makeText(fragment.getActivity(), (String) result, Toast.LENGTH_SHORT).show();
                resetAfterError();
            } else {
                if (!refresh) {
                    fragment.searchList.clear();
                }
                JSONObject json = (JSONObject) result;
                // The users sit in data.result, and data itself arrives as a JSON string that has
                // to be parsed a second time.
                String str = json.getString("data");
                JSONObject jsonObject = JSON.parseObject(str);
                String result1 = jsonObject.getString("result");
                fragment.searchList.addAll(JSON.parseArray(result1, HomeData.class));
                if (fragment.mSwipereRreshLayout.isRefreshing()) {
                    fragment.mSwipereRreshLayout.setRefreshing(false);
                }
                fragment.searchAdapter.setDataList(fragment.searchList);
                fragment.searchAdapter.notifyDataSetChanged();
                LoadingFooterHelper.setFooterState(fragment.mRecyclerView, LoadingFooter.State.Normal);

            }
        }
    }

    @Override
    public void onFinish() {

    }
}
