/*
 * Settings menu whose rows open the user info and about screens, check for updates, or log out.
 * The activity itself is the click listener for all four rows and tells them apart by view ID in
 * onClick. An update check sends the installed version code and a device flag through
 * VersionRequest, with a VersionCheckCallback that holds this activity. showUpdateDialog, which is
 * final and package-visible, raises UpdateConfirmDialog.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.VersionRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.util.LoginStateHelper;
import com.cyvaza.qiuai.util.ScreenUtil;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @Bind(R.id.rl_about)
    RelativeLayout rlAbout;
    @Bind(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    @Bind(R.id.rl_logout)
    RelativeLayout rlLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initViews();
        // bindListeners must come after ButterKnife.bind, because it calls setOnClickListener on
        // the bound rows.
        bindListeners();
    }

    @Override
    protected void initViews() {
        super.initViews();

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setText(R.string.setting_my_setting);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        rlUserInfo.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlCheckUpdate.setOnClickListener(this);
        rlLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the four row IDs registered in bindListeners reach this switch; any other ID
        // matches no case and does nothing.
        switch (v.getId()) {
            case R.id.rl_user_info:
                // 用户信息
                ActivityNavigator.start(this, UserInfoActivity.class);
                break;
            case R.id.rl_about:
                // 关于求爱
                ActivityNavigator.start(this, AboutActivity.class);
                break;
            case R.id.rl_check_update:
                // 检查更新
                checkUpdate();
                break;
            case R.id.rl_logout:
                // 退出登录
                CurrentUser.setUser(null);
                LoginStateHelper.setLoggedIn(false);
                break;
        }
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        VersionRequest request = new VersionRequest(context, new VersionCheckCallback(this));
        // Concatenating with an empty string turns the int version code into a String.
        request.addParam("curVersion", "" + ScreenUtil.getVersionCode(context));
        request.addParam("devFlag", ScreenUtil.getDevFlag(context));
        RequestHelper.send(request);
    }

    final void showUpdateDialog(String updateMessage, boolean force, String versionName) {
        // force and versionName are passed straight to the dialog along with the message text.
        UpdateConfirmDialog dialog = new UpdateConfirmDialog(SettingActivity.this, force, versionName, updateMessage);
        dialog.show(getSupportFragmentManager(), "");
    }
}
