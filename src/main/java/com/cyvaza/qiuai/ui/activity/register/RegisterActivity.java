/*
 * First registration screen: the user picks a sex, which is posted in a registration request, or
 * leaves for the login screen. onCreate inflates the layout, binds the views, subscribes to
 * UserDataCenter, builds the age picker and fills a list of 15 image addresses that initViews
 * hands to a three-column grid. updateAge and showAgePicker are not private, so classes in this
 * package, such as the callbacks built with this activity, can call them. Any UserDataCenter
 * notification closes the screen through update, and onDestroy unsubscribes.
 */
package com.cyvaza.qiuai.ui.activity.register;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserDataCenter;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.RegistRequest;
import com.cyvaza.qiuai.net.request.UserModifyRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.LoginActivity;
import com.cyvaza.qiuai.ui.adapter.RegistAdapter;
import com.cyvaza.qiuai.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RegisterActivity extends BaseActivity implements Observer {

    @Bind(R.id.rv_register)
    RecyclerView mRecyclerView;

    @Bind(R.id.btn_girlfriend)
    Button btnGirlfriend;

    @Bind(R.id.btn_boyfriend)
    Button btnBoyfriend;

    @Bind(R.id.tv_jump_login)
    TextView tvJumpLogin;

    @Bind(R.id.iv_bg)
    ImageView ivbg;

    /**
     * Created in onCreate; showAgePicker assumes it is already non-null.
     */
    private com.bigkoo.pickerview.OptionsPopupWindow agePicker;

    /**
     * Filled with 15 addresses in onCreate before initViews passes it to the grid adapter.
     */
    private List<String> imageUrls;

    /**
     * Set to "m" or "f" by onClick just before registerUser reads it; null until a sex button is
     * tapped.
     */
    String sex; // 用户的性别
    /**
     * 选定年龄后更新服务器
     *
     * @param age 年龄
     */
    final void updateAge(String age) {
        // Sends only the wUage field; the response goes to a RegisterActivityResponseCallback that
        // holds this activity.
        UserModifyRequest modifyRequest = new UserModifyRequest(context, new RegisterActivityResponseCallback(this));
        modifyRequest.addParam("wUage", age);
        RequestHelper.send(modifyRequest);
    }

    /**
     * 初始化布局
     */
    protected void initViews() {

        // Loads the bundled background drawable by resource id, cropped to fill ivbg.
        Glide.with(this).load(Integer.valueOf(R.mipmap.bg_regist)).centerCrop().into(ivbg);

        // Three columns, so the 15 images form five rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(new RegistAdapter(this, imageUrls));
        // An item touch listener sees each touch on the grid before the item views do; this
        // interceptor holds this activity.
        mRecyclerView.addOnItemTouchListener(new RegisterActivityTouchInterceptor(this));
    }


    /**
     * 按所选性别注册用户
     */
    private void registerUser() {
        // Registers with the sex chosen in onClick; the result goes to a
        // RegisterActivitySexCallback that holds this activity.
        RegistRequest registRequest = new RegistRequest(context, new RegisterActivitySexCallback(this));
        registRequest.addParam("password", "123456");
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
        // Inclusive bounds give 83 ages, with index 0 being "18" and index 82 being "100".
        for (int i = 18; i <= 100; i++) {
            ages.add(String.valueOf(i));
        }

        agePicker.setPicker(ages);
        // Cyclic lets the wheel wrap from 100 back round to 18.
        agePicker.setCyclic(true);
        // Preselects index 3, which is "21".
        agePicker.setSelectOptions(3);
        agePicker.setTitle(R.string.regist_select_age_title);
        agePicker.setOnoptionsSelectListener(new RegisterAgePickerListener(this));
        // Anchored to the bottom of the window's decor view with zero offsets.
        agePicker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick({R.id.tv_jump_login, R.id.btn_girlfriend, R.id.btn_boyfriend})
    public void onClick(View v) {
        // An id not listed matches no case and the click does nothing.
        switch (v.getId()) {
            case R.id.tv_jump_login:
                ActivityNavigator.start(this, LoginActivity.class);
                // Finishing removes this screen, so going back from login does not return here.
                finish();
                break;
            case R.id.btn_girlfriend:
                // The girlfriend button sends "m" and the boyfriend button sends "f"; either one
                // registers at once.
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
        setContentView(R.layout.activity_register);
        // Binding must come before initViews, which uses ivbg and mRecyclerView.
        ButterKnife.bind(this);
        // Paired with deleteObserver in onDestroy, so the singleton stops calling this activity
        // once it is destroyed.
        UserDataCenter.getInstance().addObserver(this);   // 注册

        agePicker = new com.bigkoo.pickerview.OptionsPopupWindow(this);
        imageUrls = new ArrayList<>();
        for (int i = 1; i <= 15; i++) {
            imageUrls.add("http://img.registration.example/images/img/touch/regist/img" + i + ".jpg");
        }
        // Runs last because it needs the bound views and the filled imageUrls list.
        initViews();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserDataCenter.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object data) {
        // Every change that UserDataCenter reports closes this screen, whatever data comes with
        // it.
        finish();
    }
}
