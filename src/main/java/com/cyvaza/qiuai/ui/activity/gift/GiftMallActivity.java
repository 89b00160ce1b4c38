/*
 * Hosts a three-tab gift screen whose content area swaps between three fragments, topped by an
 * advertising pager. onCreate inflates and binds the views, registers for bus events, sends an ad
 * request, builds the fragment list and opens tab 0. Tab clicks and the "select_gift" event both
 * go through selectTab, which moves the highlight, and showFragment, which swaps the fragment. The
 * "gift_next" event advances the ad pager by one page, wrapping at the end, and onPageSelected
 * moves the enabled dot under the pager to match.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.GuanggaoRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.AdPagerAdapter;
import com.cyvaza.qiuai.ui.fragment.GiftBagFragment;
import com.cyvaza.qiuai.ui.fragment.GiftMallFragment;
import com.cyvaza.qiuai.ui.fragment.MyGiftFragment;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GiftMallActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_gift_bag)
    RelativeLayout rlGiftBag;
    @Bind(R.id.rl_gift_mall)
    RelativeLayout rlGiftMall;
    @Bind(R.id.rl_my_gift)
    RelativeLayout rlMyGift;
    @Bind(R.id.tv_gift_bag)
    TextView tvGiftBag;
    @Bind(R.id.tv_gift_mall)
    TextView tvGiftMall;
    @Bind(R.id.tv_my_gift)
    TextView tvMyGift;
    @Bind(R.id.v_gift_bag)
    View vGiftBag;
    @Bind(R.id.v_gift_mall)
    View vGiftMall;
    @Bind(R.id.v_my_gift)
    View vMyGift;
    @Bind(R.id.rl_ad_refresh)
    RelativeLayout rlAd;
    @Bind(R.id.viewpager_ad)
    ViewPager adViewPager;
    @Bind(R.id.ll_point_group)
    LinearLayout llPointGroup;

    /**
     * The tab label and the indicator that are currently highlighted; both stay null until the
     * first selectTab call.
     */
    private TextView selectedTab;
    private View selectedIndicator;
    /**
     * Index into fragments of the fragment now shown: 0 is the bag tab, 1 the mall tab, 2 my
     * gifts.
     */
    private int currentPage;
    private List fragments;
    /**
     * Lets the first showFragment call commit even though currentPage already starts at 0.
     */
    private boolean firstSelection = true;
    /**
     * Ad items that back the pager; onPageSelected divides by their count, so they must be set and
     * non-empty before a page is selected.
     */
    List adItems;
    /**
     * Index of the dot under the pager that is currently enabled.
     */
    int currentPoint;


    /**
     * Replaces the content of frame_layout with the fragment at position. It skips the transaction
     * when that fragment is already shown. fragments must already be filled, which onCreate does
     * before its first call.
     */
    private void showFragment(int position) {
        // Without firstSelection, the opening showFragment(0) would be skipped, because
        // currentPage starts at 0.
        if (currentPage != position || firstSelection) {
            firstSelection = false;
            currentPage = position;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_layout, (Fragment) fragments.get(position));
            fragmentTransaction.commit();
        }

    }

    /**
     * Clears the selected state on the previous label and indicator, then marks the new pair as
     * selected. The clear is skipped on the first call, while nothing has been recorded yet.
     */
    private void selectTab(TextView selectedTab, View selectedIndicator) {
        if (this.selectedTab != null && this.selectedIndicator != null) {
            this.selectedTab.setSelected(false);
            this.selectedIndicator.setSelected(false);
        }
        selectedTab.setSelected(true);
        selectedIndicator.setSelected(true);
        this.selectedTab = selectedTab;
        this.selectedIndicator = selectedIndicator;

    }

    /**
     * Bus handler that switches to the mall tab (index 1), doing the same as a click on
     * rl_gift_mall; the int payload is ignored.
     */
    @Subscriber(tag = "select_gift")
    private void selectGift(int flag) {
        //切换到礼物商城
        selectTab(tvGiftMall, vGiftMall);
        showFragment(1);
    }

    /**
     * Moves the ad pager one page forward and wraps to page 0 after the last. With 3 pages and
     * page 2 current, (2 + 1) % 3 gives 0. The pager's adapter must be an AdPagerAdapter, or the
     * cast fails.
     */
    @Subscriber(tag = "gift_next")
    private void setNextItem(String msg) {
        int prePosition = adViewPager.getCurrentItem();
        prePosition = (prePosition + 1) % ((AdPagerAdapter) adViewPager.getAdapter()).getCount();
        adViewPager.setCurrentItem(prePosition);
    }

    @Override
    protected void initView() {
        super.initView();
        // The toolbar's own title is blanked because tvTitle shows the screen name instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setText(R.string.gift_mall);
    }

    /**
     * Sends an ad request tagged with ggflg; GiftMallAdCallback receives the reply.
     */
    protected void trackPageView(String ggflg) {
        GuanggaoRequest guanggaoRequest = new GuanggaoRequest(this, new GiftMallAdCallback(this));
        guanggaoRequest.addParam("ggflg", ggflg);
        RequestHelper.send(guanggaoRequest);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        rlGiftBag.setOnClickListener(this);
        rlGiftMall.setOnClickListener(this);
        rlMyGift.setOnClickListener(this);
    }

    /**
     * Turns false once the screen is finishing, as a marker that the activity is going away.
     */
    boolean alive = true;

    @Override
    public void finish() {
        alive = false;
        super.finish();
    }

    /**
     * Routes each of the three tab containers to its label, its indicator and its fragment index;
     * any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_gift_bag:
                selectTab(tvGiftBag, vGiftBag);
                showFragment(0);
                break;
            case R.id.rl_gift_mall:
                selectTab(tvGiftMall, vGiftMall);
                showFragment(1);
                break;
            case R.id.rl_my_gift:
                selectTab(tvMyGift, vMyGift);
                showFragment(2);
                break;
            default:
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the required-view lookups fail.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_mall);
        ButterKnife.bind(this);
        // Registers before the tabs exist, so bus events can arrive from this point on; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        initView();
        bindListeners();
        trackPageView("ql_app_gift_page_01");
        // The list order sets the tab indices that showFragment, onClick and selectGift rely on.
        fragments = new ArrayList();
        fragments.add(new GiftBagFragment());
        fragments.add(new GiftMallFragment());
        fragments.add(new MyGiftFragment());
        // Opens the bag tab; firstSelection makes this commit happen even though currentPage is
        // already 0.
        showFragment(0);
        selectTab(tvGiftBag, vGiftBag);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Maps the pager position to a dot with a modulo, enables that dot and disables the previous
     * one. With 4 ad items, position 5 maps to dot 1.
     */
    @Override
    public void onPageSelected(int position) {
        llPointGroup.getChildAt(position % adItems.size()).setEnabled(true);
        llPointGroup.getChildAt(currentPoint).setEnabled(false);
        currentPoint = position % adItems.size();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
