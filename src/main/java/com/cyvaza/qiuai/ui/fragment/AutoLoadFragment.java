/*
 * 自动加载 base fragment for a pull-to-refresh list screen with a turning ad banner at the top.
 * onCreateView inflates fragment_auto_load, binds its views, registers the fragment with EventBus,
 * sizes the shared layoutParams and wires the refresh listener; onDestroyView reverses binding and
 * registration. Ads are fetched through requestWithFlag, and subclasses supply the data load in
 * loadData2. The banner turns only between onResume and onPause.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.GuanggaoRequest;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 自动加载的抽象类
 */
public abstract class AutoLoadFragment extends BaseFragment {

    private int currentPage = 0;
    private View rootView;
    List dataList;
    /**
     * Built once per view creation in onCreateView: full parent width and a fixed height of 100
     * pixels.
     */
    LinearLayout.LayoutParams layoutParams;

    /* view components */
    @Bind(R.id.recyclerview_refresh)
    RecyclerView mRecyclerView;    //信息List
    @Bind(R.id.swiperefreshlayout_refresh)
    SwipeRefreshLayout mSwipereRreshLayout;    //下拉刷新
    @Bind(R.id.ll_come_user)
    LinearLayout llIncome;
    @Bind(R.id.tv_income_user)
    TextView tvIncome;
    @Bind(R.id.tv_income_mail)
    TextView tvIncomeMail;
    @Bind(R.id.ll_come_mail)
    LinearLayout llComeMail;
    @Bind(R.id.ll_no_result)
    LinearLayout llNoResult;
    @Bind(R.id.ll_point_group)
    LinearLayout llPointGroup;
    @Bind(R.id.rl_ad_refresh)
    RelativeLayout rlAd;
    @Bind(R.id.convenient_banner)
    ConvenientBanner convenientBanner;

    List pendingList;

    /**
     * 初始化下拉刷新view
     */
    private void initSwipeRefresh() {
        mSwipereRreshLayout.setColorSchemeResources(R.color.google_blue,
                R.color.google_green,
                R.color.google_red,
                R.color.google_yellow);
        // Pull gestures are handled by AutoLoadRefreshListener, which is handed this fragment
        // rather than a lambda.
        mSwipereRreshLayout.setOnRefreshListener(new AutoLoadRefreshListener(this));
    }

    /**
     * 加载数据
     */
    protected abstract void loadData2();

    /**
     * 加载广告
     */
    protected void requestWithFlag(String flg){
        // The callback is given this fragment so the ad response can reach its views.
        GuanggaoRequest gg_request = new GuanggaoRequest(getActivity(), new AdLoadCallback(this));
        // The caller's flag is sent as the "ggflg" parameter, so one method serves every ad
        // placement.
        gg_request.addParam("ggflg", flg);
        RequestHelper.send(gg_request);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_auto_load, container, false);
        // Must run before initSwipeRefresh, which dereferences mSwipereRreshLayout; before binding
        // that field is still null.
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView so each view lifetime registers once.
        EventBus.getDefault().register(this);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100);
        initSwipeRefresh();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so any callback arriving later must not use
        // them.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause runs before onDestroyView, so the banner is still bound here; stopping it keeps
        // pages from turning while hidden.
        convenientBanner.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 5000L is in milliseconds, so the banner moves one page every 5 seconds while visible.
        convenientBanner.startTurning(5000L);
    }
}
