/*
 * Shows a RecyclerView list of letters fetched page by page with LettersHomeRequest, with
 * pull-to-refresh and a scroll listener for loading further pages. onCreate binds the views,
 * registers with EventBus and creates the list, and only then calls initView, because the adapter
 * is constructed with that list. It then asks for page 1. Each request's result goes to an
 * AdminMailCallback holding this activity, and the swipe and scroll listeners are likewise given
 * the activity itself. A "close" event finishes the screen.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cundong.recyclerview.OnLoadMoreScrollListener;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.LettersHomeRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.AdminMailAdapter;
import com.cyvaza.qiuai.ui.view.LoadingFooter;
import com.cyvaza.qiuai.util.LoadingFooterHelper;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 系统消息
 */
public class AdminMailActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.iv_reload)
    ImageView ivReload;

    @Bind(R.id.tv_search)
    TextView tvSearch;

    @Bind(R.id.tv_setting)
    TextView tvSetting;

    @Bind(R.id.rv_admin_mail)
    RecyclerView mRecyclerView;

    @Bind(R.id.swiperefreshlayout_admin)
    SwipeRefreshLayout mSwipereRreshLayout;

    @Bind(R.id.ll_no_msg)
    LinearLayout llNoMsg;

    AdminMailAdapter adapter;
    /**
     * Created in onCreate before initView; if it were still null there, the adapter would be built
     * with null.
     */
    List mails;

    int pageNo = 1;
    /**
     * Stays 0 until something assigns it, and 0 turns off the end-of-data check in loadPage.
     */
    int totalPage;

    private OnLoadMoreScrollListener loadMoreListener = new AdminMailLoadMoreListener(this);

    /**
     * Refuses a page past the known last one. With totalPage 3, pageno 4 shows the toast and sends
     * nothing, while with totalPage 0 every page number is requested.
     */
    final void loadPage(String refreshFlag, int pageno, boolean isRefresh) {
        if (pageno > totalPage && totalPage != 0) {
            Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
            return;
        }

        if (isRefresh) {
            //加载中
            LoadingFooterHelper.setFooterViewState(this, mRecyclerView, 0, LoadingFooter.State.Loading, null);
        }
        LettersHomeRequest request = new LettersHomeRequest(this, new AdminMailCallback(this, isRefresh));
        request.addParam("type", refreshFlag);
        request.addParam("pageno", String.valueOf(pageno));

        RequestHelper.send(request);
    }

    protected void initView() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setText(R.string.admin_mail);
        ivReload.setVisibility(View.GONE);
        mSwipereRreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);
        mSwipereRreshLayout.setOnRefreshListener(new AdminMailRefreshListener(this));
        adapter = new AdminMailAdapter(this, mails);
        // Wrapping the adapter in a HeaderAndFooterRecyclerViewAdapter gives the list a footer
        // slot, which loadPage fills through LoadingFooterHelper.
        com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter wrapperAdapter = new com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(loadMoreListener);
    }

    @Subscriber(tag = "close")
    private void close(String close) {
        finish();
    }

    /**
     * Resets pageNo to 1 and asks again for page 1 with type "1", without showing the loading
     * footer.
     */
    final void refresh() {
        pageNo = 1;
        loadPage("1", pageNo, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_mail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the "close" subscriber fires only
        // while the activity is alive.
        EventBus.getDefault().register(this);
        mails = new ArrayList<>();
        initView();
        loadPage("1", pageNo, false);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
