/*
 * Login screen that prefills the account and password saved by LoginStateHelper. The login button
 * logs a statistics event and hands over to LoginPermissionHelper for the phone permission, and
 * permission results are passed back to that helper. login() sends a LoginRequest whose reply goes
 * to a LoginCallback. The register button opens RegisterActivity. From onCreate to onDestroy the
 * activity observes UserDataCenter and closes itself on any change it reports.
 */
package com.cyvaza.qiuai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserDataCenter;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.LoginRequest;
import com.cyvaza.qiuai.ui.activity.register.RegisterActivity;
import com.cyvaza.qiuai.util.LoginStateHelper;

import java.util.Observable;
import java.util.Observer;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener,Observer {

    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.btn_register)
    Button btnRegister;

    /**
     * TextUtils.isEmpty is true for null as well as "", so a missing saved value counts as
     * invalid.
     */
    private boolean isAccountValid(String account){
        return !TextUtils.isEmpty(account);
    }

    private boolean isPasswordValid(String password){
        return !TextUtils.isEmpty(password);
    }

    @Override
    protected void initData() {
        super.initData();
        // Reaching this screen always clears the logged-in flag, so an open login screen means the
        // user is logged out.
        if(LoginStateHelper.isLoggedIn()){
            LoginStateHelper.setLoggedIn(false);
        }
        String account= LoginStateHelper.getAccount();
        String password= LoginStateHelper.getPassword();
        // Prefills only when both saved values are non-empty; if either is missing, both fields
        // keep their layout contents.
        if(isAccountValid(account)&&isPasswordValid(password)){
            etAccount.setText(account);
            etPassword.setText(password);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
    }

    /**
     * Package-visible, so callers outside this class can start the login.
     */
    void login() {
        String account=etAccount.getText().toString();
        String password=etPassword.getText().toString();
        // Empty input shows the failure toast and returns before any request is built.
        if(TextUtils.isEmpty(account)||TextUtils.isEmpty(password)) {
            Toast.makeText(LoginActivity.this, "用户名密码错误，登录失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if(isAccountValid(account)&&isPasswordValid(password)){
            // The callback gets this activity, so the reply is handled against this screen.
            LoginRequest request=new LoginRequest(context,new LoginCallback(LoginActivity.this));
            request.addParam("account",account);
            request.addParam("password",password);
            request.addParam("hasUserLogin","1");
            RequestHelper.send(request);
        }
    }

    void showPermissionDenied() {
        Toast.makeText(this,"权限被拒绝",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){

            case R.id.btn_register:
                Intent registerintent=new Intent(this, RegisterActivity.class);
                startActivity(registerintent);
                break;
            case R.id.btn_login:
                // The event is logged before the permission is asked for, so it counts taps even
                // when permission is then denied.
                statistics.onEvent("Login");
                LoginPermissionHelper.requestPhonePermission(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView and before initData and initListeners, which use the bound
        // fields.
        ButterKnife.bind(this);
        initData();
        initListeners();
        // Registered last, once views and listeners exist; onDestroy removes it so the shared
        // UserDataCenter instance stops holding this activity.
        UserDataCenter.getInstance().addObserver(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded; choosing by requestCode is left to the helper.
        LoginPermissionHelper.onPhonePermissionResult(this,requestCode,grantResults);
    }

    /**
     * 如果观察到自己的可观察对象 UserDataCenter 的值发生了改变,则关闭此页面
     * @param o 观察的对象
     * @param arg 改变的参数
     */
    @Override
    public void update(Observable o, Object arg) {
        // Any change and any arg closes the screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        UserDataCenter.getInstance().deleteObserver(this);
        super.onDestroy();
    }
}
