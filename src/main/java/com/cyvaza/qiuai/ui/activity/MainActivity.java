package com.cyvaza.qiuai.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.MyInfoRequest;
import com.cyvaza.qiuai.net.request.VersionRequest;
import com.cyvaza.qiuai.ui.activity.mine.SettingActivity;
import com.cyvaza.qiuai.ui.adapter.MainPagerAdapter;
import com.cyvaza.qiuai.ui.fragment.BaseFragment;
import com.cyvaza.qiuai.ui.fragment.HomeFragment;
import com.cyvaza.qiuai.ui.fragment.ServiceFragment;
import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.util.ScreenUtil;
import com.cyvaza.qiuai.util.TabNavigator;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.viewpager_main)
    ViewPager mViewPager;
    @Bind(R.id.iv_home)
    ImageView ivHome;
    @Bind(R.id.ll_home)
    LinearLayout llHome;
    @Bind(R.id.iv_mail)
    ImageView ivMail;
    @Bind(R.id.ll_mail)
    LinearLayout llMail;
    @Bind(R.id.iv_searchlove)
    ImageView ivSearchlove;
    @Bind(R.id.ll_searchlove)
    LinearLayout llSearchlove;
    @Bind(R.id.iv_service)
    ImageView ivService;
    @Bind(R.id.ll_service)
    LinearLayout llService;
    @Bind(R.id.iv_mine)
    ImageView ivMine;
    @Bind(R.id.ll_mine)
    LinearLayout llMine;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_reload)
    ImageView ivReload;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tv_web_back)
    TextView tvWebBack;
    @Bind(R.id.tv_mail_unread)
    TextView tvMailUnread;

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long lastBackPressTime;
    /**
     * Set while a home reload is running. Further reload taps are ignored until
     * setReloading(false) is called.
     */
    private boolean reloading;
    /**
     * Tab index: 0 home, 1 mail, 2 searchlove, 3 service, 4 mine, matching selectTab and onClick.
     */
    int currentPosition = 0;
    MainPagerAdapter pagerAdapter;
    TabNavigator navigator;

    /**
     * Runs on events tagged "close"; the string payload is ignored.
     */
    @Subscriber(tag = "close")
    private void changeToService(String s) {
        new ServiceTabTask(MainActivity.this).execute();
    }

    protected void initViews() {

        //自定义toolbar
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        llHome.setOnClickListener(this);
        llMail.setOnClickListener(this);
        llSearchlove.setOnClickListener(this);
        llService.setOnClickListener(this);
        llMine.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
        tvWebBack.setOnClickListener(this);

        setupViewPager();
        ivReload.setOnClickListener(this);
        tvSearch.setOnClickListener(new AdvanceSearchClickListener(this));
    }

    private void setupViewPager() {

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // With tabs 0 to 4, a limit of 4 keeps all the other pages alive while one is shown.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.addOnPageChangeListener(new MainPageChangeListener(this));
        switchTab(initialPosition);
    }

    private int lastPosition = 0;
    private int initialPosition = 0;

    /**
     * The highlight follows currentPosition, and position only chooses the page. Position 0 shows
     * the reload button instead of calling setCurrentItem; every page loads its data on first display.
     */
    void switchTab(int position) {
        selectTab(currentPosition);
        if (position == 0) {
            ivReload.setVisibility(View.VISIBLE);
        } else {
            mViewPager.setCurrentItem(position);
        }
        loadPageIfNeeded(position);
    }

    /**
     * 页面首次显示时加载数据
     */
    final void loadPageIfNeeded(int position) {
        // Clearing needLoad after loading means this path loads each fragment at most once.
        // Reloads go through other calls such as loadHomeData.
        BaseFragment fragment = (BaseFragment) pagerAdapter.getItem(position);
        if (fragment.needLoad) {
            fragment.loadData();
            fragment.needLoad = false;
        }
    }

    void selectTab(int position) {
        // All ten tab views are cleared first so only one tab stays selected. A position outside 0
        // to 4 leaves none selected.
        clearTabSelection();
        switch (position) {
            case 0:
                llHome.setSelected(true);
                ivHome.setSelected(true);
                break;
            case 1:
                llMail.setSelected(true);
                ivMail.setSelected(true);
                break;
            case 2:
                llSearchlove.setSelected(true);
                ivSearchlove.setSelected(true);
                break;
            case 3:
                llService.setSelected(true);
                ivService.setSelected(true);
                break;
            case 4:
                llMine.setSelected(true);
                ivMine.setSelected(true);
                break;
            default:
                break;
        }
    }

    private void clearTabSelection() {
        llHome.setSelected(false);
        ivHome.setSelected(false);
        llMail.setSelected(false);
        ivMail.setSelected(false);
        llSearchlove.setSelected(false);
        ivSearchlove.setSelected(false);
        llService.setSelected(false);
        ivService.setSelected(false);
        llMine.setSelected(false);
        ivMine.setSelected(false);
    }

    private void loadUserInfo() {
        MyInfoRequest request = new MyInfoRequest(context, new MainCallback(this));
        RequestHelper.send(request);
    }

    /**
     * 显示更新对话框
     * @param versionName 版本名称
     * @param forceUpdate 是否强制更新
     * @param updateUrl 更新地址
     */
    final void showUpdateDialog(String versionName, boolean forceUpdate, final String updateUrl) {
        // The dialog is added with an empty fragment tag.
        UpdateDialog dialog = new UpdateDialog(MainActivity.this, forceUpdate, versionName, forceUpdate, updateUrl);
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * 退出程序
     */
    final void exitApp() {
        // System.exit(0) ends the whole process at once rather than only finishing this activity.
        System.exit(0);
    }

    /**
     * subscribe("MainActivity.setCount") 订阅函数
     *
     * @param count 未读数
     */
    @Subscriber(tag = "MainActivity.setCount")
    private void setCount(String count) {
        // Null, empty or "0" hides the unread badge. Any other string, for example "12", is shown
        // as given.
        if (TextUtils.isEmpty(count) || "0".equals(count)) {
            tvMailUnread.setVisibility(View.GONE);
        } else {
            tvMailUnread.setText(count);
            tvMailUnread.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the flag set by the reload button so the next tap can reload again.
     */
    public void setReloading(boolean reloading) {
        this.reloading = reloading;
    }

    void checkVersion() {
        VersionRequest request = new VersionRequest(context, new VersionCheckCallback(MainActivity.this));
        request.addParam("curVersion", ScreenUtil.getVersionName(context) + "");
        request.addParam("devFlag", ScreenUtil.getDevFlag(context));
        RequestHelper.send(request);
    }

    void showPermissionDenied() {
        Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Tab cases set the title, the reload and setting visibility, and the position. Every case
        // that breaks then jumps to currentPosition, so non-tab buttons keep the current page.
        switch (v.getId()) {
            case R.id.ll_home:
                currentPosition = 0;
                tvTitle.setText(R.string.main_home);
                ivReload.setVisibility(View.VISIBLE);
                tvSetting.setVisibility(View.GONE);
                break;
            case R.id.ll_mail:
                currentPosition = 1;
                tvTitle.setText(R.string.main_mail);
                ivReload.setVisibility(View.GONE);
                tvSetting.setVisibility(View.GONE);
                break;
            case R.id.ll_searchlove:
                currentPosition = 2;
                tvTitle.setText(R.string.main_searchlove);
                ivReload.setVisibility(View.GONE);
                tvSetting.setVisibility(View.GONE);
                break;
            case R.id.ll_service:
                currentPosition = 3;
                tvTitle.setText(R.string.main_service);
                ivReload.setVisibility(View.GONE);
                tvSetting.setVisibility(View.GONE);
                break;
            case R.id.ll_mine:
                currentPosition = 4;
                tvTitle.setText(R.string.main_mine);
                ivReload.setVisibility(View.GONE);
                tvSetting.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_web_back:
                ((ServiceFragment) pagerAdapter.getItem(3)).goBack();
                break;
            case R.id.iv_reload:
                // While a reload is running, the tap returns early and skips the page jump below.
                if (!reloading) {
                    reloading = true;
                    HomeFragment fragment = (HomeFragment) pagerAdapter.getItem(0);
                    // A reload always restarts the home list from page 1.
                    fragment.page = 1;
                    fragment.loadHomeData(fragment.page, false);
                } else {
                    return;
                }
                break;
            case R.id.tv_setting:
                ActivityNavigator.navigate(this, SettingActivity.class);
                break;

            default:
                break;
        }
        // Passing false switches pages without the slide animation.
        mViewPager.setCurrentItem(currentPosition, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding comes before EventBus registration because subscribers such as setCount write to
        // bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        navigator = new TabNavigator(this);
        navigator.addTab(0, "首页");
        navigator.addTab(1, "消息");
        navigator.addTab(2, "搜索");
        navigator.addTab(3, "服务");
        navigator.addTab(4, "空间");
        // initialPosition is 0 here, which matches currentPosition.
        navigator.setCurrentTab(initialPosition);
        initViews();
        MainPermissionHelper.requestPhonePermission(this);
        loadUserInfo();
        // The push socket greets the server with the token of the login that opened this screen.
        startService(new android.content.Intent(this, com.cyvaza.qiuai.service.SocketService.class));
    }

    @Override
    protected void onDestroy() {
        // Unregistering removes the activity from the default EventBus, which would otherwise keep
        // delivering events to it after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentPressedTime = System.currentTimeMillis();
            // Two back presses within 2000 ms exit the app. Presses at 0 and 1500 ms exit; presses
            // at 0 and 2500 ms show the toast again.
            if (currentPressedTime - lastBackPressTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentPressedTime;
                return true;
            } else {
                // exitApp ends the process, so super.onKeyDown is not reached in this branch.
                exitApp();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        navigator.pause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainPermissionHelper.onPhonePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigator.resume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The selected tab index is saved under "position".
        outState.putInt("position", currentPosition);

    }
}
