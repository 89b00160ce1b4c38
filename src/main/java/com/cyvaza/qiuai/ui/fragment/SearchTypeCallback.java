/*
 * Applies quick-search replies to SearchFragment. It stores the page limit in maxPage according to
 * tabType. It then appends the users to resultList for a next-page load, or replaces resultList
 * for a fresh one, and points the adapter at resultList, leaving searchList untouched. Failures
 * stop the refresh spinner, reset the footer and, for appends, roll quickPage back.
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

class SearchTypeCallback extends BaseRequestCallback {
    final SearchFragment fragment;
    final String tabType;
    final boolean append;

    SearchTypeCallback(SearchFragment fragment, String tabType, boolean append) {
        this.fragment = fragment;
        this.tabType = tabType;
        this.append = append;
    }

    @Override
    public void onStart() {
        fragment.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int failType, String msg) {
        if (append) {
            // Undoes the increment made in loadNextQuickPage, so the next scroll asks for the same
            // page again.
            fragment.quickPage--;
        }
        fragment.mSwipereRreshLayout.setRefreshing(false);
        LoadingFooterHelper.setFooterState(fragment.mRecyclerView, LoadingFooter.State.Normal);
    }

    @Override
    public void onSuccess(Object result) {
        if (result == null) {
            Toast.makeText(fragment.getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
        } else {
            if (result instanceof String) {
                Toast.makeText(fragment.getActivity(), (String) result, Toast.LENGTH_SHORT).show();
            } else if (result instanceof JSONObject) {
                JSONObject json = (JSONObject) result;
                String str = json.getString("data");
                JSONObject jsonObject = JSON.parseObject(str);
                String pagination = jsonObject.getString("pagination");
                JSONObject json2 = JSON.parseObject(pagination);
                // 首先判断快捷类型，根据返回数据获取总页数
                switch (tabType) {
                    // A tabType matching none of these cases leaves maxPage as it was.
                    case "zx": {
                        // fastjson's getIntValue returns 0 for a missing totalPage, and with
                        // maxPage at 0 the load-more listener reports the end at once.
                        fragment.maxPage = json2.getIntValue("totalPage");
                        break;
                    }
                    case "zxyh": {
                        // No page limit for this type: quickPage < Integer.MAX_VALUE holds, so
                        // scrolling keeps requesting another page.
                        fragment.maxPage = Integer.MAX_VALUE;
                        break;
                    }
                    case "llyh": {
                        fragment.maxPage = Integer.MAX_VALUE;
                        break;
                    }
                    case "tc": {
                        fragment.maxPage = json2.getIntValue("totalPage");
                        break;
                    }
                }
                String result1 = jsonObject.getString("result");
                if (append) {
                    fragment.resultList.addAll(JSON.parseArray(result1, HomeData.class));
                } else {
                    // Page one replaces earlier results; for example, switching from "zx" to "tc"
                    // drops every "zx" row.
                    fragment.resultList = JSON.parseArray(result1, HomeData.class);
                }
                // The adapter is pointed at resultList on every reply, since searchList may have
                // been its list before a header click.
                fragment.searchAdapter.setDataList(fragment.resultList);
                fragment.searchAdapter.notifyDataSetChanged();
                fragment.mSwipereRreshLayout.setRefreshing(false);
                LoadingFooterHelper.setFooterState(fragment.mRecyclerView, LoadingFooter.State.Normal);
            }
        }
    }

    @Override
    public void onFinish() {
        fragment.loadingDialog.show(fragment.getActivity().getSupportFragmentManager(), "");
    }

}
