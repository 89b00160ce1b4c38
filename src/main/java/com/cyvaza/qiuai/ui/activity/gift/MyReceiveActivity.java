/*
 * Shows one received gift, read from the static receivedGift field: the gift's image, name and
 * description, plus the sender's avatar, name and the date it was given. The gift image is loaded
 * from a cache file when one exists and downloaded to that file otherwise. An ad request is sent
 * on creation. The "ql_app_home_page" bus event advances the ad pager, and page changes move the
 * enabled dot below it. The avatar, feedback and send-gift views get click listeners, and
 * requestGiftReturn sends a request carrying a position and a return flag.
 */
package com.cyvaza.qiuai.ui.activity.gift;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.SendRecData;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.GotoNormalMailRequest;
import com.cyvaza.qiuai.net.request.GuanggaoRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.AdPagerAdapter;
import com.cyvaza.qiuai.util.DateFormatUtil;
import com.zenderex.base.RequestFacade;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MyReceiveActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @Bind(R.id.viewpager_ad)
    ViewPager adViewPager;
    @Bind(R.id.ll_point_group)
    LinearLayout llPointGroup;
    @Bind(R.id.rl_ad_refresh)
    RelativeLayout rlAd;
    @Bind(R.id.iv_gift)
    GifImageView gifImageView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_gift_desc)
    TextView tvGiftDesc;
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_user_id)
    TextView tvUserId;
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;
    @Bind(R.id.ll_base_info)
    LinearLayout llBaseInfo;
    @Bind(R.id.tv_feedback)
    TextView tvFeedback;
    @Bind(R.id.tv_send_gift)
    TextView tvSendGift;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set to this activity in onCreate, so requests built later can use it as their context.
     */
    Context context;
    /**
     * Must be non-null before the activity is created, because onCreate reads it at once through
     * bindGiftInfo. onDestroy resets it to null when the screen finishes.
     */
    public static SendRecData receivedGift;
    /**
     * Absolute cache directory path ending in a separator, so file names can be appended to it
     * directly.
     */
    String cacheDirPath;
    List adItems;
    /**
     * Index of the enabled dot under the ad pager; it starts at the first dot.
     */
    int currentPoint = 0;


    /**
     * Sends position as "quid" and returnFlg "1" when isReturn is true, or "0" otherwise;
     * MyReceiveRequestCallback handles the reply.
     */
    final void requestGiftReturn(int position, boolean isReturn, SendRecData gift) {
        GotoNormalMailRequest gotoNormalMailRequest = new GotoNormalMailRequest(context, new MyReceiveRequestCallback(this));
        gotoNormalMailRequest.addParam("quid", String.valueOf(position));
        if (isReturn) {
            gotoNormalMailRequest.addParam("returnFlg", "1");
        } else {
            gotoNormalMailRequest.addParam("returnFlg", "0");
        }
        RequestHelper.send(gotoNormalMailRequest);
    }

    /**
     * Sets up the toolbar and then fills every view from receivedGift. It relies on cacheDirPath
     * already being set, because it builds the image's cache path from it.
     */
    private void bindGiftInfo() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("我收到的");

        // moneyProductGift holds a JSON string; giftUrl, giftName and giftDescription are read
        // from it.
        JSONObject giftDetailInfo = JSON.parseObject(receivedGift.getMoneyProductGift());
        String giftUrl = giftDetailInfo.getString("giftUrl");

        // The cache file name is produced by passing giftUrl to c_2.a, so the same URL always maps
        // to the same file.
        final File cacheFile = new File(cacheDirPath + com.alipay.sdk.c.c_2.a(giftUrl));

        if (cacheFile.exists()) {
            try {
                // The URL suffix picks the decoder: a ".gif" ending gives an animated GifDrawable,
                // and anything else is decoded as a bitmap.
                if (giftUrl.endsWith(".gif")) {
                    GifDrawable gifDrawable = new GifDrawable(cacheDirPath + com.alipay.sdk.c.c_2.a(giftUrl));
                    gifImageView.setImageDrawable(gifDrawable);
                } else {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(cacheDirPath + com.alipay.sdk.c.c_2.a(giftUrl));
                    gifImageView.setImageDrawable(bitmapDrawable);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // With no cached file, the URL is downloaded to that same path, so the next visit
            // takes the cached branch; MyReceiveImageCallback gets giftUrl along with the result.
            RequestFacade.submitRequest(giftUrl, cacheDirPath + com.alipay.sdk.c.c_2.a(giftUrl), new MyReceiveImageCallback(this, giftUrl));
        }
        tvName.setText(giftDetailInfo.getString("giftName"));
        tvGiftDesc.setText(giftDetailInfo.getString("giftDescription"));

        // The avatar shows the user_loading placeholder until Glide has loaded the bitmap from the
        // sender's URL.
        Glide.with(this).load(receivedGift.getUrl()).asBitmap().placeholder(R.mipmap.user_loading).listener(new MyReceiveAvatarListener(this)).into(ivAvatar);
        tvUserId.setText(receivedGift.getName());
        // The date is nested twice: qlGift is a JSON string whose giveTime field is itself a JSON
        // string holding a numeric time.
        JSONObject qlGift = JSON.parseObject(receivedGift.getQlGift());
        JSONObject giveTime = JSON.parseObject(qlGift.getString("giveTime"));
        long dateValue = giveTime.getLong("time");
        String dateValueString = DateFormatUtil.format(dateValue);
        // Only the text before the first space is shown; a formatted value "A B" displays as "A".
        String[] strings = dateValueString.split(" ");
        tvUserDate.setText(strings[0]);

        ivAvatar.setOnClickListener(new SenderProfileClickListener(this));
        tvFeedback.setOnClickListener(new GiftActionClickListener(this));
        tvSendGift.setOnClickListener(new BackClickListener(this));

    }


    /**
     * Advances the ad pager by one page and wraps after the last. With 3 pages, page 2 goes to 0.
     * Its tag is the same string that onCreate passes to trackPageView.
     */
    @Subscriber(tag = "ql_app_home_page")
    private void setNextItem(String msg) {
        int prePosition = adViewPager.getCurrentItem();
        prePosition = (prePosition + 1) % ((AdPagerAdapter) adViewPager.getAdapter()).getCount();
        adViewPager.setCurrentItem(prePosition);
    }

    /**
     * The ad callback receives ggflg as well as the activity.
     */
    protected void trackPageView(String ggflg) {
        GuanggaoRequest guanggaoRequest = new GuanggaoRequest(this, new MyReceiveAdCallback(this, ggflg));
        guanggaoRequest.addParam("ggflg", ggflg);
        RequestHelper.send(guanggaoRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first so anything built afterwards can use it as the context.
        context = this;
        setContentView(R.layout.activity_my_receive);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // Must be set before bindGiftInfo, which appends the cache file name to it.
        cacheDirPath = getCacheDir().getAbsolutePath() + File.separator;
        bindGiftInfo();
        trackPageView("ql_app_home_page");
    }

    /**
     * Stays true until onDestroy sets it false.
     */
    boolean alive = true;

    @Override
    protected void onDestroy() {
        // Clearing the static gift stops it from outliving this screen; a rotation keeps it for
        // the new instance.
        alive = false;
        if (isFinishing()) receivedGift = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



    /**
     * Uses a modulo to map the pager position onto the dots, enables that dot and disables the
     * previous one. With 3 ad items, position 4 selects dot 1. adItems must be non-empty here.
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
