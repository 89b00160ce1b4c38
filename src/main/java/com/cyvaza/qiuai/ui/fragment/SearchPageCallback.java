/*
 * Applies filtered-search replies to SearchFragment, with refresh carrying loadSearch's
 * isLoadMore. When refresh is true a failure steps searchPage back; when it is false, onStart and
 * onFinish handle the loading dialog. A successful reply stores the total page count for
 * SearchLoadMoreListener, appends the users to searchList, and switches between the list and the
 * no-result view.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.view.LoadingFooter;
import com.cyvaza.qiuai.util.LoadingFooterHelper;

/**
 * 搜索结果回调
 */
class SearchPageCallback extends BaseRequestCallback {
    final SearchFragment fragment;
    final boolean refresh;

    SearchPageCallback(SearchFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onStart() {
        if (!refresh) {
            fragment.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int failType, String msg) {
        if (refresh) {
            // Undoes loadNextPage's increment; for example, a failed page 4 leaves searchPage at
            // 3, so scrolling asks for page 4 again.
            fragment.searchPage--;
        }
        fragment.mSwipereRreshLayout.setRefreshing(false);
        LoadingFooterHelper.setFooterState(fragment.mRecyclerView, LoadingFooter.State.Normal);
        Toast.makeText(fragment.getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object result) {
        if (result == null) {
            Toast.makeText(fragment.getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
        } else {
            if (result instanceof String) {
                Toast.makeText(fragment.getActivity(), (String) result, Toast.LENGTH_SHORT).show();
            } else {
                JSONObject json = (JSONObject) result;
                String str = json.getString("data");
                JSONObject jsonObject = JSON.parseObject(str);
                String pagination = jsonObject.getString("pagination");
                JSONObject json2 = JSON.parseObject(pagination);
                String totalPage = json2.getString("totalPage");
                // Read from data.pagination.totalPage before any list handling, since the
                // load-more check compares searchPage against this value.
                fragment.searchTotalPage = Integer.parseInt(totalPage);
                String result1 = jsonObject.getString("result");
                // The first successful search drops the recommended rows still in searchList and
                // turns off recommend mode for later paging and refresh.
                if (fragment.isRecommend) {
                    fragment.isRecommend = false;
                    if (fragment.searchList != null && fragment.searchList.size() > 0) {
                        fragment.searchList.clear();
                    }
                }

                // A pull-to-refresh reply replaces the list instead of appending to it.
                if (fragment.mSwipereRreshLayout.isRefreshing()) {
                    fragment.mSwipereRreshLayout.setRefreshing(false);
                    fragment.searchList.clear();
                }

                // A length of 2 or less covers an empty JSON array such as "[]"; pull-to-refresh
                // is then disabled along with showing the no-result view.
                if (TextUtils.isEmpty(result1) || result1.length() <= 2) {
                    fragment.mSwipereRreshLayout.setEnabled(false);
                    fragment.mRecyclerView.setVisibility(View.GONE);
                    fragment.llNoResult.setVisibility(View.VISIBLE);
                } else {
                    fragment.searchList.addAll(JSON.parseArray(result1, HomeData.class));
                    fragment.searchAdapter.setDataList(fragment.searchList);
                    fragment.searchAdapter.notifyDataSetChanged();

                    // Re-enabled here because an earlier empty result turns it off.
                    fragment.mSwipereRreshLayout.setEnabled(true);
                    fragment.mRecyclerView.setVisibility(View.VISIBLE);
                    fragment.llNoResult.setVisibility(View.GONE);
                }

                // Reset on both branches so the load-more listener, which skips while the footer
                // shows Loading, can fire again.
                LoadingFooterHelper.setFooterState(fragment.mRecyclerView, LoadingFooter.State.Normal);
            }
        }
    }

    @Override
    public void onFinish() {
        if (!refresh)
            fragment.loadingDialog.show(fragment.getActivity().getSupportFragmentManager(), "");
    }
}
