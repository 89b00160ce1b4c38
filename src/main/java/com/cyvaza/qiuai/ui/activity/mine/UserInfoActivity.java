/*
 * Shows the signed-in user's account page: user id, password text and phone verification state,
 * read once from CurrentUser. Tapping the phone row or the change-password text opens the matching
 * screen for a result, and onActivityResult refreshes the phone label or the password text when
 * those screens report success with their agreed codes. The phone row is disabled once a verified
 * number is known, so it cannot be reopened.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

/**
 * 用户信息页面
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_authentication_phone)
    RelativeLayout rlAuthenticationPhone;
    @Bind(R.id.rl_user_id)
    RelativeLayout rlUserId;
    @Bind(R.id.rl_password)
    RelativeLayout rlPassword;
    @Bind(R.id.tv_user_id)
    TextView tvUserId;
    @Bind(R.id.tv_password)
    TextView tvPassword;
    @Bind(R.id.tv_modify_password)
    TextView tvModifyPassword;
    @Bind(R.id.tv_authentication_phone_num)
    TextView tvAuthenticationPhoneNum;

    /**
     * Cached in initData and reused by onActivityResult; null when CurrentUser has no user.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding must come after setContentView and before initData, which uses the bound views.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Clears the toolbar's own title; the page title is set on tvTitle below.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        //AppBar添加返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tvTitle.setText(R.string.user_info_title);

        user = CurrentUser.getUser();
        if (user != null) {
            tvUserId.setText(String.valueOf(user.getUid()));
            tvPassword.setText(user.getPassword());
        }

        rlAuthenticationPhone.setOnClickListener(this);
        tvModifyPassword.setOnClickListener(this);

        // The verified flag and a non-empty number must both hold; otherwise the row stays
        // tappable.
        if (user != null && user.isPhoneVerified() && !TextUtils.isEmpty(user.getVerifiedPhone())) {
            tvAuthenticationPhoneNum.setText(user.getVerifiedPhone() + " " + getString(R.string.authentication_phone_finish));
            rlAuthenticationPhone.setEnabled(false);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3000 pairs with result 3100 and 4000 with 4100; any other pair, including a
        // cancel, changes nothing.
        if (requestCode == 3000 && resultCode == 3100) {// 从AuthenticationPhoneActivity返回,手机认证成功
            rlAuthenticationPhone.setEnabled(false);
            tvAuthenticationPhoneNum.setText(user.getVerifiedPhone() + " " + getString(R.string.authentication_phone_finish));
        } else if (requestCode == 4000 && resultCode == 4100) {// 从修改密码页面返回
            tvPassword.setText(user.getPassword());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_authentication_phone://手机认证
                // 3000 must match the request code checked in onActivityResult.
                ActivityNavigator.startForResult(this, AuthenticationPhoneActivity.class, 3000);
                break;
            case R.id.tv_modify_password://修改密码
                // 4000 must likewise match the password branch in onActivityResult.
                ActivityNavigator.startForResult(this, ModifyPasswordActivity.class, 4000);
                break;
            default:
                break;
        }
    }
}
