/*
 * Shows the current user's profile-completion screen: a header with avatar, nickname and
 * completion percent above three tabbed pages of profile fragments. onCreate builds the toolbar
 * and tabs, shows a loading dialog, hides the content and requests fresh user data. A true reply
 * reveals the content and fills the header from UserManager, and the dialog closes when the
 * request finishes. The same request runs again whenever an EventBus event tagged
 * "CompleteActivity.update" arrives. While an options popup of the basic or detail fragment is
 * open, changing tabs or pressing Back closes it first.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestCurrentUserInfo;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.InfoFragmentAdapter;
import com.cyvaza.qiuai.ui.dialog.LoadingDialogFragment;
import com.cyvaza.qiuai.ui.fragment.InfoBasicFragment;
import com.cyvaza.qiuai.ui.fragment.InfoCharacterFragment;
import com.cyvaza.qiuai.ui.fragment.InfoDetailFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CompleteActivity extends BaseActivity {

    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.avatar_image)
    CircleImageView circleImageView;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_percent)
    TextView tvPercent;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.root_view)
    View rootView;

    /**
     * Loading dialog shown in onCreate and dismissed when the user-info request finishes.
     */
    private LoadingDialogFragment dialogFragment;

    /**
     * Kept so that the tab listener and onBackPressed can reach each fragment's
     * optionsPopupWindow.
     */
    private InfoBasicFragment infoBasicFragment;
    private InfoCharacterFragment characterFragment;
    private InfoDetailFragment detailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbarLayout.setTitleEnabled(false);
        getSupportActionBar().setTitle("");

        initTabLayout();

        dialogFragment = new LoadingDialogFragment();
        dialogFragment.show(getSupportFragmentManager(),"");
        // The content stays hidden until a successful user-info reply makes it visible.
        rootView.setVisibility(View.GONE);
        requestCurrentUserInfo("");
    }

    private void initUserInfo() {
        User user = UserManager.getCurrentUser();

        String sex = user.getSex();
        int placeHolder;
        // Here a user with sex "m" gets male_loading, and any other value gets female_loading.
        if ("m".equals(sex)) {
            placeHolder = R.mipmap.male_loading;
        } else {
            placeHolder = R.mipmap.female_loading;
        }
        Glide.with(this)
                .load(user.getwAvatarUrl())
                .asBitmap()
                .placeholder(placeHolder)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    // Returning true tells Glide the bitmap was handled here, so this listener
                    // sets the avatar itself. onException returns false, which leaves failures to
                    // Glide.
                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        circleImageView.setImageBitmap(resource);
                        return true;
                    }
                })
                .into(circleImageView);

        tvNickName.setText(user.getNickName());
        String complete = user.getComplete();
        if (TextUtils.isEmpty(complete)) {
            progressBar.setProgress(0);
            tvPercent.setText("0%");
        }else {
            String percentText = complete.replace("%", "");
            int percent = 0;
            try {
                percent = Integer.parseInt(percentText);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            progressBar.setProgress(percent);
            tvPercent.setText(user.getComplete());
        }
    }


    private void initTabLayout() {
        // Tab titles, fragments and adapter titles are all added in the same order, so tab
        // position n matches pager page n.
        ArrayList<String> tabList = new ArrayList<>();
        tabList.add("基本资料");
        tabList.add("个性爱好");
        tabList.add("详细信息");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.addTab(mTabLayout.newTab().setText(tabList.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabList.get(1)));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabList.get(2)));

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        infoBasicFragment = new InfoBasicFragment();
        fragmentList.add(infoBasicFragment);
        characterFragment = new InfoCharacterFragment();
        fragmentList.add(characterFragment);
        detailFragment = new InfoDetailFragment();
        fragmentList.add(detailFragment);

        InfoFragmentAdapter fragmentAdapter = new InfoFragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
        mViewPager.setAdapter(fragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Selecting a tab first closes any showing options popup in the basic or detail fragment,
        // then moves the pager to that tab's position.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (infoBasicFragment.optionsPopupWindow != null && infoBasicFragment.optionsPopupWindow.isShowing()) {
                    infoBasicFragment.optionsPopupWindow.dismiss();
                }
                if (detailFragment.optionsPopupWindow != null && detailFragment.optionsPopupWindow.isShowing()) {
                    detailFragment.optionsPopupWindow.dismiss();
                }
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Subscriber(tag = "CompleteActivity.update")
    private void requestCurrentUserInfo(String data){
        HttpRequestCurrentUserInfo httpRequestCurrentUserInfo = new HttpRequestCurrentUserInfo(mContext, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                // The reply is unboxed as a boolean. A false reply leaves the content hidden,
                // though onFinish still dismisses the dialog.
                boolean status = (boolean) result;
                if(status){
                    rootView.setVisibility(View.VISIBLE);
                    initUserInfo();
                }
            }

            @Override
            public void onError(int Error, String errorMsg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                dialogFragment.dismiss();
            }
        });
        HttpManager.sendHttpRequest(httpRequestCurrentUserInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBackPressed() {
        if (infoBasicFragment.optionsPopupWindow != null && infoBasicFragment.optionsPopupWindow.isShowing()) {
            infoBasicFragment.optionsPopupWindow.dismiss();
        }else if (detailFragment.optionsPopupWindow != null && detailFragment.optionsPopupWindow.isShowing()) {
            detailFragment.optionsPopupWindow.dismiss();
        }else {
            super.onBackPressed();
        }
    }
}
