/*
 * Variant of the registration screen with a password box. Tapping a sex button registers with the
 * typed password, or with a default when the box is empty; the login link leaves for
 * LoginActivity. onCreate binds the views, calls setupViews to build the age picker and
 * setupListeners to make this activity the click handler for all three controls, then subscribes
 * to UserDataCenter. Back closes an open age picker before it leaves the screen, and any
 * UserDataCenter notification finishes the screen.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserDataCenter;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.RegistRequest;
import com.cyvaza.qiuai.net.request.UserModifyRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.LoginActivity;
import com.cyvaza.qiuai.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class RegisterActivity_back extends BaseActivity implements View.OnClickListener, Observer {

    /**
     * 密码
     */
    @Bind(R.id.et_password)
    EditText etPassword;

    @Bind(R.id.btn_girlfriend)
    Button btnGirlfriend;

    @Bind(R.id.btn_boyfriend)
    Button btnBoyfriend;

    @Bind(R.id.tv_jump_login)
    TextView tvJumpLogin;

    private com.bigkoo.pickerview.OptionsPopupWindow agePicker;

    /**
     * Set by onClick right before registerUser reads it.
     */
    String sex; // 用户的性别
    /**
     * 是否不为空
     */
    private boolean isNotEmpty(String text) {
        // True for any string of length one or more, so a box holding only spaces counts as
        // filled.
        return !TextUtils.isEmpty(text);
    }




    /**
     * 选定年龄后更新服务器
     *
     * @param age 年龄
     */
    final void updateAge(String age) {
        // Only wUage is sent; the response goes to a RegisterBackResponseCallback that holds this
        // activity.
        UserModifyRequest modifyRequest = new UserModifyRequest(context, new RegisterBackResponseCallback(this));
        modifyRequest.addParam("wUage", age);
        RequestHelper.send(modifyRequest);
    }

    /**
     * 按所选性别注册用户
     */
    private void registerUser() {
        // Read at tap time, so the latest text in the box is used.
        String password = etPassword.getText().toString();

        if (!isNotEmpty(password)) { // 没有手动设置密码时使用默认密码
            password = "123456";
        }

        // The result goes to a RegisterBackSexCallback that holds this activity.
        RegistRequest registRequest = new RegistRequest(context, new RegisterBackSexCallback(this));
        registRequest.addParam("password", password);
        registRequest.addParam("sex", sex);     // 用户性别
        registRequest.addParam("hasUserLogin", "0");
        RequestHelper.send(registRequest);
    }

    /**
     * 展示年龄选择框
     */
    final void showAgePicker() {
        // 年龄范围 18 到 100
        ArrayList<String> ages = new ArrayList<String>();
        // Produces 83 entries, from "18" through "100".
        for (int i = 18; i <= 100; i++) {
            ages.add(String.valueOf(i));
        }

        agePicker.setPicker(ages);
        agePicker.setCyclic(true);
        // Preselects index 3, which is "21".
        agePicker.setSelectOptions(3);
        agePicker.setTitle(R.string.regist_select_age_title);
        agePicker.setOnoptionsSelectListener(new RegisterBackAgePickerListener(this));
        agePicker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
         // Built here, so onBackPressed and showAgePicker depend on setupViews having run in
         // onCreate.
         agePicker = new com.bigkoo.pickerview.OptionsPopupWindow(this);
    }

    @Override
    protected void setupListeners() {
        super.setupListeners();
        // All three controls share onClick, which switches on the view id.
        btnGirlfriend.setOnClickListener(this);
        btnBoyfriend.setOnClickListener(this);
        tvJumpLogin.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // An open picker takes the first back press; only the next back press leaves the activity.
        if ( agePicker.isShowing()) {
             agePicker.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jump_login:
                ActivityNavigator.start(this, LoginActivity.class);
                // Finishing means going back from login does not return here.
                finish();
                break;
            case R.id.btn_girlfriend:
                // The girlfriend button sends "m" and the boyfriend button sends "f".
                sex = "m";
                registerUser();
                break;
            case R.id.btn_boyfriend:
                sex = "f";
                registerUser();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_back);
        // Views must be bound before setupViews and setupListeners touch them.
        ButterKnife.bind(this);
        setupViews();
        setupListeners();
        UserDataCenter.getInstance().addObserver(this);   // 注册
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the subscription from onCreate, so the singleton drops this activity.
        UserDataCenter.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object data) {
        // Closes on every notification, whatever the data is.
        finish();
    }
}
