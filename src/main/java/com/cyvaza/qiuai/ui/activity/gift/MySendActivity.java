/*
 * Screen that lists the gifts the user has sent, from the static giftList, with an ad banner above
 * the list. onCreate binds the views, registers with EventBus, requests ads for the key
 * ql_app_home_page and builds the list. MySendAdCallback then fills adList, the pager and the
 * dots, and starts MySendRotateTask. That task's posts on the same key reach setNextItem, which
 * moves the pager, and onPageSelected moves the enabled dot. The active flag is shared with that
 * thread and stops it in onDestroy.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.GuanggaoRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.MySendGiftAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我送出的礼物
 */

public class MySendActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.viewpager_ad)
    ViewPager adViewPager;
    @Bind(R.id.ll_point_group)
    LinearLayout llPointGroup;
    @Bind(R.id.rl_ad_refresh)
    RelativeLayout rlAd;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Filled by MySendAdCallback. setNextItem and onPageSelected divide by its size, so they rely
     * on it being set and non-empty.
     */
    List adList;

    /**
     * Index of the dot that is currently enabled: the last selected pager position modulo the ad
     * count.
     */
    int currentPosition = 0;
    /**
     * Read by MySendRotateTask's loop on another thread. Setting it false in onDestroy ends that
     * loop.
     */
    boolean active = true;
    public static List giftList;//礼物列表

    /**
     * Closes this screen when an event tagged MySendGiftAdapter.finish is posted.
     */
    @Subscriber(tag = "MySendGiftAdapter.finish")
    private void finishSelf(String eventName) {
        finish();
    }

    /**
     * Moves the ad pager on by one each time MySendRotateTask posts the page key, wrapping after
     * the last ad.
     */
    @Subscriber(tag = "ql_app_home_page")
    private void setNextItem(String msg) {
        // For example, with 3 ads and current item 2, (2 + 1) % 3 = 0 wraps back to the first ad.
        adViewPager.setCurrentItem((adViewPager.getCurrentItem() + 1) % adList.size());
    }

    /**
     * 加载广告
     *
     * @param pageKey
     */
    protected void requestAds(String pageKey) {
        GuanggaoRequest request = new GuanggaoRequest(this,
                new MySendAdCallback(this, pageKey));
        // The page key goes to the server as ggflg. The callback keeps it as the tag its rotation
        // thread posts on.
        request.addParam("ggflg", pageKey);

        RequestHelper.send(request);
    }


    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("我送出的");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MySendGiftAdapter adapter = new MySendGiftAdapter(this, giftList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_send);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // This key must match setNextItem's subscriber tag, or the banner never advances.
        requestAds("ql_app_home_page");
        initView();
    }

    @Override
    protected void onDestroy() {
        active = false;
        // The list is cleared only when the screen is really finishing, so a recreation keeps it.
        if (isFinishing()) giftList = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {//页面切换后调用

        // For example, with 3 ads, moving from position 2 to position 0 enables dot 0, disables
        // dot 2 and stores 0.
        llPointGroup.getChildAt(position % adList.size()).setEnabled(true);
        llPointGroup.getChildAt(currentPosition).setEnabled(false);

        currentPosition = position % adList.size();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
