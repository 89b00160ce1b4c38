/*
 * Runs the user search tab in three modes that share one RecyclerView and adapter: a recommended
 * list, a filtered search whose criteria come back through onActivityResult, and four header
 * quick-search types. Each mode keeps its own page counter, and each loader builds a request whose
 * callback (SearchFirstPageCallback, SearchPageCallback or SearchTypeCallback) writes into this
 * fragment's package-visible fields. Next-page loads raise the counter before sending, and the
 * callbacks lower it again on failure. SearchLoadMoreListener chooses between quick paging and the
 * other two by isClickSearch, while isRecommend stays true only until the first filtered search
 * succeeds.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cundong.recyclerview.OnLoadMoreScrollListener;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.MoreUsersRequest;
import com.cyvaza.qiuai.net.request.QuickSearchRequest;
import com.cyvaza.qiuai.net.request.SearchLoveRequest;
import com.cyvaza.qiuai.ui.adapter.SearchAdapter;
import com.cyvaza.qiuai.ui.view.LoadingFooter;
import com.cyvaza.qiuai.util.LoadingFooterHelper;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchFragment extends AutoLoadFragment implements View.OnClickListener {

    /**
     * Shared by all three callbacks; each of them hands the adapter either searchList or
     * resultList through setDataList.
     */
    SearchAdapter searchAdapter;
    /**
     * 推荐及搜索数据
     */
    List searchList;
    /**
     * 快捷搜索结果集合
     */
    List resultList;
    /**
     * 推荐数据页数
     */
    int recommendPage = 1;
    /**
     * 搜索数据页数
     */
    int searchPage = 1;
    /**
     * 是否显示推荐，默认显示推荐
     */
    boolean isRecommend = true;
    private View headerView;
    /**
     * 搜索条件数据
     */
    private String ageMin = "-1";
    /**
     * Like ageMin above, each filter field here and from height to education below starts at "-1"
     * and keeps its last value when a returned Intent leaves that extra empty.
     */
    private String city = "-1";
    private String income = "-1";
    private String ageMax = "-1";
    /**
     * 总数据页数
     */
    int searchTotalPage = -1;
    /**
     * 是否点击了头部的按钮
     */
    boolean isClickSearch;
    /**
     * 当前快捷搜索类型
     */
    private String quickType;
    /**
     * 快捷类型的页数
     */
    int quickPage = 1;
    /**
     * 快捷类型的最大页数
     */
    int maxPage;
    /**
     * Assigned in initSwipeRefresh before titleHandler's delayed message arrives, since
     * SearchTitleHandler writes this view's label.
     */
    TextView quickTextView;
    /**
     * Created along with the fragment, so it delivers to the looper of the thread that constructs
     * the fragment.
     */
    private Handler titleHandler = new SearchTitleHandler(SearchFragment.this);
    private String height = "-1";
    private String weight = "-1";
    private String bloodType = "-1";
    private String vocation = "-1";
    private String selfdom = "-1";
    private String haveHouse = "-1";
    private String haveCar = "-1";
    private String likeChild = "-1";
    private String maritalStatus = "-1";
    private String education = "-1";

    /**
     * 加载更多
     */
    private OnLoadMoreScrollListener loadMoreListener = new SearchLoadMoreListener(SearchFragment.this);


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both lists must exist before initSwipeRefresh runs, because it hands searchList to the
        // new SearchAdapter.
        searchList = new ArrayList();
        resultList = new ArrayList();
        initSwipeRefresh();
        requestWithFlag("ql_app_search_01");
        //加载推荐结果
        loadRecommend(recommendPage, false);
    }

    /**
     * 初始化界面
     */
    private void initSwipeRefresh() {
        llIncome.setVisibility(View.GONE);
        searchAdapter = new SearchAdapter(getActivity(), searchList);
        // Wrapping the adapter is what lets RecyclerViewUtils.setHeaderView below add the
        // quick-search header row.
        mRecyclerView.setAdapter(new com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter(searchAdapter));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //添加头部
        headerView = View.inflate(getActivity(), R.layout.item_search_header, null);
        headerView.findViewById(R.id.tv_search_zxzc).setOnClickListener(this);
        headerView.findViewById(R.id.tv_search_zx).setOnClickListener(this);
        quickTextView = (TextView) headerView.findViewById(R.id.tv_search_lzn);
        // After one second SearchTitleHandler relabels quickTextView according to the current
        // user's sex.
        titleHandler.sendEmptyMessageDelayed(0, 1000);

        quickTextView.setOnClickListener(this);
        headerView.findViewById(R.id.tv_search_tc).setOnClickListener(this);
        com.cundong.recyclerview.RecyclerViewUtils.setHeaderView(mRecyclerView, headerView);

        //设置加载更多事件
        mRecyclerView.addOnScrollListener(loadMoreListener);

    }

    /**
     * 加载下一页
     */
    final void loadNextPage() {
        // Only recommend and filtered-search paging happens here; quick-search paging goes through
        // loadNextQuickPage instead.
        if (isRecommend) {
            recommendPage = recommendPage + 1;
            loadRecommend(recommendPage, true);
        } else {
            searchPage = searchPage + 1;
            // loadSearch takes the page number from the searchPage field just raised, not from an
            // argument.
            loadSearch(ageMin, ageMax, city, income, true);
        }
    }

    /**
     * 加载下一页数据
     */
    final void loadNextQuickPage() {
        // Raised before sending; SearchTypeCallback lowers it again if the request fails.
        quickPage = quickPage + 1;
        loadByType(quickPage, quickType, true);
        Logger.i("quickPageno=" + quickPage + "quickType=" + quickType);
    }

    @Override
    protected void loadData2() {
        // Restarts whichever mode is active from page 1 without showing the footer; a non-empty
        // quickType takes precedence over the recommend/search choice.
        if (!TextUtils.isEmpty(quickType)) {
            quickPage = 1;
            loadByType(quickPage, quickType, false);
        } else {
            if (isRecommend) {
                recommendPage = 1;
                loadRecommend(recommendPage, false);
            } else {
                searchPage = 1;
                loadSearch(ageMin, ageMax, city, income, false);
            }
        }
    }

    /**
     * 加载推荐数据
     */
    public void loadRecommend(int pageno, boolean isLoadMore) {
        // The Loading footer also acts as a busy flag, because SearchLoadMoreListener ignores
        // scrolls while it is shown.
        if (isLoadMore) {
            LoadingFooterHelper.showFooterState(getActivity(), mRecyclerView, 0, LoadingFooter.State.Loading, null);
        }
        // isLoadMore becomes the callback's refresh flag, which decides between append and replace
        // and whether a failure rolls recommendPage back.
        MoreUsersRequest request = new MoreUsersRequest(getActivity(), new SearchFirstPageCallback(this, isLoadMore));
        request.addParam("userTypeFlg", "0");
        request.addParam("pageno", String.valueOf(pageno));//加载第几页
        request.addParam("recommflg", "HOTSPOT02");//推荐列表
        RequestHelper.send(request);
    }

    @Override
    public void onClick(View v) {
        // Set on every click, even one that falls to default, so later scroll paging follows
        // quickPage and maxPage until a search result clears the flag.
        isClickSearch = true;
        switch (v.getId()) {
            case R.id.tv_search_zxzc://最新注册
                // Each quick type restarts at page 1 and replaces the list; SearchTypeCallback
                // then decides from the type how many pages exist.
                quickType = "zx";
                quickPage = 1;
                loadByType(quickPage, quickType, false);
                break;
            case R.id.tv_search_zx:
                quickType = "zxyh";
                quickPage = 1;
                loadByType(quickPage, quickType, false);
                break;
            case R.id.tv_search_lzn:
                quickType = "llyh";
                quickPage = 1;
                loadByType(quickPage, quickType, false);
                break;
            case R.id.tv_search_tc://同城
                quickType = "tc";
                quickPage = 1;
                loadByType(quickPage, quickType, false);
                break;
            default:
                break;
        }
    }

    /**
     * 加载快捷搜索数据
     */
    private void loadByType(int pageNo, String type, boolean loadNextPage) {
        if (loadNextPage) {
            LoadingFooterHelper.showFooterState(getActivity(), mRecyclerView, 0, LoadingFooter.State.Loading, null);
        }
        // The type travels with the callback because the page limit it stores in maxPage depends
        // on that type.
        QuickSearchRequest request = new QuickSearchRequest(getActivity(), new SearchTypeCallback(this, type, loadNextPage));
        request.addParam("pageno", String.valueOf(pageNo));
        request.addParam("type", type);
        RequestHelper.send(request);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result, whatever its requestCode, hands scroll paging back to searchPage;
        // only code 100 also reads the filters.
        if (data != null) {
            isClickSearch = false;
            if (requestCode == 100) {
                // Only non-empty extras overwrite a filter; for example, a result carrying only
                // ageMin keeps city, income and the rest at their earlier values.
                if (!TextUtils.isEmpty(data.getStringExtra("ageMin"))) {
                    ageMin = data.getStringExtra("ageMin");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("ageMax"))) {
                    ageMax = data.getStringExtra("ageMax");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("city"))) {
                    city = data.getStringExtra("city");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("income"))) {
                    income = data.getStringExtra("income");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("height"))) {
                    height = data.getStringExtra("height");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("weight"))) {
                    weight = data.getStringExtra("weight");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("bload"))) {
                    bloodType = data.getStringExtra("bload");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("work"))) {
                    vocation = data.getStringExtra("work");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("character"))) {
                    selfdom = data.getStringExtra("character");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("house"))) {
                    haveHouse = data.getStringExtra("house");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("auto"))) {
                    haveCar = data.getStringExtra("auto");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("child"))) {
                    likeChild = data.getStringExtra("child");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("marry"))) {
                    maritalStatus = data.getStringExtra("marry");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("education"))) {
                    education = data.getStringExtra("education");
                }

                // The list is emptied and paging restarts at 1, so the new criteria replace the
                // earlier rows instead of extending them.
                searchList.clear();
                searchPage = 1;
                loadSearch(ageMin, ageMax, city, income, false);
            }
        }
    }

    /**
     * 搜索
     */
    private void loadSearch(String ageMin, String ageMax, String city, String income, boolean isLoadMore) {
        if (isLoadMore) {
            LoadingFooterHelper.showFooterState(getActivity(), mRecyclerView, 0, LoadingFooter.State.Loading, null);
        }
        // SearchPageCallback also sets searchTotalPage and clears isRecommend, which moves
        // load-more and loadData2 over to this search.
        SearchLoveRequest request = new SearchLoveRequest(getActivity(), new SearchPageCallback(this, isLoadMore));
        // The page number comes from the searchPage field; ageMin, ageMax, city and income come
        // from the parameters, and every other filter comes from its field.
        request.addParam("pageno", String.valueOf(searchPage));
        request.addParam("w_origin_province", city);
        request.addParam("w_income", income);
        request.addParam("ageMin", ageMin);
        request.addParam("ageMax", ageMax);
        request.addParam("w_height", height);
        request.addParam("w_weight", weight);

        request.addParam("w_blood_type", bloodType);
        request.addParam("w_education", education);
        request.addParam("w_vocation", vocation);
        request.addParam("w_selfdom", selfdom);
        request.addParam("w_have_house", haveHouse);
        request.addParam("w_have_car", haveCar);
        request.addParam("w_like_child", likeChild);
        request.addParam("w_marital_status", maritalStatus);
        request.addParam("source", "search");
        RequestHelper.send(request);
    }
}
