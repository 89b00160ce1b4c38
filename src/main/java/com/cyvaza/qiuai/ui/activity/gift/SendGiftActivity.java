/*
 * Paged list screen that loads pages with GiftUsersRequest and shows them through SendGiftAdapter
 * together with the static giftMail. onCreate binds the views, registers with EventBus, creates an
 * empty giftList, sets up the toolbar, refresh layout and recycler, and then loads page 1. A
 * pull-to-refresh resets pageNo to 1, and loadNextPage, reachable by GiftLoadMoreListener,
 * advances it and shows the loading footer. Every finish posts MyGiftFragment.refresh, and
 * giftMail is cleared when the screen truly finishes.
 */
package com.cyvaza.qiuai.ui.activity.gift;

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
import com.cyvaza.qiuai.util.LoadingFooterHelper;
import com.cyvaza.qiuai.data.bean.GiftMailSubBean;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.GiftUsersRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.SendGiftAdapter;
import com.cyvaza.qiuai.ui.view.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SendGiftActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.recyclerview_collection_people)
    RecyclerView mRecyclerView;
    @Bind(R.id.swiperefresh_collection_people)
    SwipeRefreshLayout mSwipereRreshLayout;
    @Bind(R.id.ll_no_collection_people)
    LinearLayout llNoCollectionPeople;
    /**
     * Created empty in onCreate before setupViews, because the adapter is built around this list.
     */
    List giftList;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set by whoever opens this screen and handed to the adapter. It is cleared in onDestroy only
     * on a real finish.
     */
    public static GiftMailSubBean giftMail;
    SendGiftAdapter adapter;
    //当前页数
    int pageNo = 1;

    int totalPages = -1;

    //load more的监听器
    private OnLoadMoreScrollListener scrollListener = new GiftLoadMoreListener(this);

    /**
     * 加载礼物
     */
    private void loadGifts(int pageNo, boolean isLoadMore) {
        // Only a load-more request switches the recycler footer to Loading. The first load and a
        // refresh do not.
        if (isLoadMore) {//上拉加载数据
            LoadingFooterHelper.setFooterViewState(this, mRecyclerView, 0, LoadingFooter.State.Loading, null);
        }

        GiftUsersRequest request = new GiftUsersRequest(this,
                new GiftDataCallback(this, isLoadMore));
        // Sent as a string, counting from 1.
        request.addParam("pageno", String.valueOf(pageNo));

        // 发送该请求
        RequestHelper.send(request);

    }

    //加载下一页
    final void loadNextPage() {
        // pageNo advances before the request, for example from 1 to 2, and that new value is what
        // gets requested.
        pageNo++;
        loadGifts(pageNo, true);
    }

    @Subscriber(tag = "SendGiftActivity.close")
    private void close(String eventName) {
        // This goes through the overridden finish, so closing by this event also posts the refresh
        // event.
        finish();
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("送礼物");
        // 设置刷新时动画的颜色，可以设置4个
        mSwipereRreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green,
                R.color.google_red, R.color.google_yellow);
        mSwipereRreshLayout.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);

        // The wrapper adapter gives the list a footer slot, which LoadingFooterHelper fills with
        // the loading state.
        adapter = new SendGiftAdapter(mContext, giftList, giftMail);
        com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter mWrapperAdapter = new com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mWrapperAdapter);

        mRecyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void finish() {
        // Posted before super.finish on every finish call, so subscribers to that tag hear about
        // each close.
        EventBus.getDefault().post("", "MyGiftFragment.refresh");
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_people);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        toolbar.setTitle("");

        // This must come before setupViews, which passes giftList to the adapter.
        giftList = new ArrayList();
        setSupportActionBar(toolbar);
        setupViews();
        loadGifts(pageNo, false);
    }

    @Override
    protected void onDestroy() {
        // A recreation keeps giftMail. Only a real finish drops it.
        if (isFinishing()) giftMail = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // 刷新(通常是"下拉刷新"时)，通常都是从第一页刷新的
        this.pageNo = 1;
        // Passing false means no loading footer is shown for a refresh.
        loadGifts(this.pageNo, false);
    }
}
