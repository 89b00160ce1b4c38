/*
 * Lists the users the current user has collected, loading pages of 20 from GetUsersRequest with
 * userTypeFlg "1". The first load, in onCreate, shows a dialog. A pull to refresh sets the page
 * back to 1, sets reloadFlag and reloads without a dialog. The scroll listener and the callback
 * are both built with this activity, so they share its pageNo, reloadFlag and adapter. The list
 * uses a header/footer wrapper around CollectionPeopleAdapter.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cundong.recyclerview.OnLoadMoreScrollListener;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.GetUsersRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.CollectionPeopleAdapter;

/**
 * 我的收藏（即我收藏的人）
 */
public class CollectionPeopleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview_collection_people)
    RecyclerView recyclerviewCollectionPeople;
    @Bind(R.id.swiperefresh_collection_people)
    SwipeRefreshLayout swiperefreshCollectionPeople;
    @Bind(R.id.ll_no_collection_people)
    LinearLayout llNoCollectionPeople;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_people);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        initView();
        initData();
        // The dialog is requested only here; later loads rely on the swipe indicator instead.
        loadCollectionPeople(true);
    }

    CollectionPeopleAdapter adapter;
    /**
     * Built once when the activity is constructed, with a reference to it, and attached to the
     * list in initView.
     */
    private OnLoadMoreScrollListener loadMoreListener = new CollectionPeopleScrollListener(this);
    /**
     * Pages are one-based, and each request sends the current value.
     */
    int pageNo = 1;
    /**
     * Starts as true, so the first response is treated as a fresh list rather than an extra page.
     */
    boolean reloadFlag = true;

    @Override
    protected void initView() {
        super.initView();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvTitle.setText(R.string.mine_my_collection);

        swiperefreshCollectionPeople.setColorSchemeResources(
                R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        swiperefreshCollectionPeople.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerviewCollectionPeople.setLayoutManager(linearLayoutManager);

        adapter = new CollectionPeopleAdapter(context);
        // The RecyclerView gets the wrapper, not CollectionPeopleAdapter itself, so the wrapper
        // can add header or footer rows around the adapter's items.
        com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter wrapperAdapter = new com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerviewCollectionPeople.setAdapter(wrapperAdapter);
        recyclerviewCollectionPeople.addOnScrollListener(loadMoreListener);

    }


    @Override
    protected void initData() {
        super.initData();

    }


    @Override
    public void onRefresh() {
        // The page and the flag are reset before the request, so the callback sees page 1 and a
        // reload.
        pageNo = 1;
        reloadFlag = true;
        loadCollectionPeople(false);
    }

    final void loadCollectionPeople(boolean showDialog) {

        GetUsersRequest request = new GetUsersRequest(
                context, new CollectionPeopleCallback(this, showDialog)
        );
        // "1" selects collected users. The visitor screen sends "2" to the same request.
        request.addParam("userTypeFlg", "1");
        request.addParam("pageno", String.valueOf(pageNo));
        // A fixed page size of 20 users per request.
        request.addParam("num", String.valueOf(20));
        RequestHelper.send(request);
    }
}
