/*
 * Shows the users who recently visited the current user's profile, paged 20 at a time through
 * GetUsersRequest with userTypeFlg "2". onCreate sets up the list and then loads page 1 with a
 * dialog. A pull to refresh resets pageNo and reloadFlag and loads again without one.
 * LatelyVisitorScrollListener and LatelyVisitorCallback both receive this activity, so they work
 * on its shared paging state and adapter.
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
import com.cyvaza.qiuai.ui.adapter.LatelyVisitorAdapter;

/**
 * 最近访问
 */
public class LatelyVisitorActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview__lately_visitor)
    RecyclerView recyclerviewLatelyVisitor;
    @Bind(R.id.swiperefresh_lately_visitor)
    SwipeRefreshLayout swiperefreshLatelyVisitor;
    @Bind(R.id.ll_no_lately_visitor)
    LinearLayout llNoLatelyVisitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lately_visitor);
        ButterKnife.bind(this);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        initView();
        initData();
        // Only the first load shows a dialog; a refresh passes false because the swipe spinner is
        // already visible.
        loadVisitors(true);
    }

    LatelyVisitorAdapter adapter;
    /**
     * Created with a reference to the activity before onCreate runs, and added to the list's
     * scroll listeners in initView.
     */
    private OnLoadMoreScrollListener loadMoreListener = new LatelyVisitorScrollListener(this);
    /**
     * One-based page number, converted to a string for the request.
     */
    int pageNo = 1;
    boolean reloadFlag = true;//是否刷新列表数据
    @Override
    protected void initView() {
        super.initView();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvTitle.setText(R.string.mine_lately_visitor);

        swiperefreshLatelyVisitor.setColorSchemeResources(
                R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        swiperefreshLatelyVisitor.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerviewLatelyVisitor.setLayoutManager(linearLayoutManager);

        adapter = new LatelyVisitorAdapter(context);
        // The adapter is wrapped so the list can show header or footer views around the visitor
        // rows.
        com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter wrapperAdapter = new com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerviewLatelyVisitor.setAdapter(wrapperAdapter);
        recyclerviewLatelyVisitor.addOnScrollListener(loadMoreListener);

    }


    @Override
    protected void initData() {
        super.initData();

    }


    @Override
    public void onRefresh() {
        // Going back to page 1 with reloadFlag true tells the response handling to replace the
        // list rather than append to it.
        pageNo = 1;
        reloadFlag = true;
        loadVisitors(false);
    }

    final void loadVisitors(boolean showDialog) {

        GetUsersRequest request = new GetUsersRequest(
                context, new LatelyVisitorCallback(this, showDialog)
        );
        // Flag "2" asks for recent visitors, where the collection screen asks for "1".
        request.addParam("userTypeFlg", "2");
        request.addParam("pageno", String.valueOf(pageNo));
        // 20 users per page.
        request.addParam("num", String.valueOf(20));
        RequestHelper.send(request);
    }
}
