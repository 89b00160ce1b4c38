/*
 * Shows one pushed message as a panel that slides in over a blank area and slides out before the
 * screen closes. onCreate binds the views, runs initView to set the date and listeners and start
 * the slide-in, and then fills in the message from the intent. Tapping the panel records the
 * click, opens SplashActivity with the stored index and slides out. Touching the blank area or
 * pressing back only slides out. In autoLogin, a successful login leads on to the user-info
 * request.
 */
package com.cyvaza.qiuai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easyandroidanimations.library.Animation;
import com.easyandroidanimations.library.AnimationListener;
import com.easyandroidanimations.library.SlideInAnimation;
import com.easyandroidanimations.library.SlideOutAnimation;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestCurrentUserInfo;
import com.cyvaza.qiuai.net.http.request.HttpRequestLogin;
import com.cyvaza.qiuai.net.http.request.HttpRequestTSPushCount;
import com.cyvaza.qiuai.util.Preference;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 推送
 */
public class AlertActivity extends BaseActivity {
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;//空白区域
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.tv_time)
    TextView tvTime;

    /**
     * Set when the back-press slide-out starts and cleared when it ends, so further back presses
     * during the 500 ms animation start no second one.
     */
    private boolean isPlaying;//是否正在动画播放
    /**
     * Read from the intent in onCreate, 1 when the extra is absent, and handed on unchanged to
     * SplashActivity when the panel is tapped.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero resources turn off the window's enter transition, so only the panel's own slide-in
        // is seen.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_alert);
        ButterKnife.bind(this);
        initView();
        String content = getIntent().getStringExtra("content");
        index = getIntent().getIntExtra("index", 1);
        tvMsg.setText(content);
    }

    protected void initView() {
        // The date shown is the device's current date as year-month-day, not a time carried by the
        // intent.
        Date d = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        tvTime.setText(sdf.format(d));

        // The panel slides in over 1500 ms at a constant speed.
        new SlideInAnimation(llContent)
                .setDirection(3)
                .setDuration(1500)
                .setInterpolator(new LinearInterpolator())
                .animate();
        rlEmpty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                new SlideOutAnimation(llContent)
                        .setDirection(3)
                        .setListener(new AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                finish();
                            }
                        })
                        .setDuration(500).animate();
                // Returning true consumes the touch, so it does not reach views beneath the blank
                // area.
                return true;
            }
        });
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                statusPushClick();

                // The next screen is started before the slide-out, so it launches while this panel
                // animates away, and this activity finishes only when that animation ends.
                Intent intent = new Intent(AlertActivity.this, SplashActivity.class);
                intent.putExtra("index", index);
                startActivity(intent);

                new SlideOutAnimation(llContent)
                        .setDirection(3)
                        .setListener(new AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {
                                finish();
                            }
                        })
                        .setDuration(500).animate();
            }
        });
    }

    private void autoLogin() {
        /* 发送登录Http请求 */
        HttpRequestLogin httpRequestLogin = new HttpRequestLogin(getApplicationContext(), new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                // Only a successful login leads on to fetching the current user's info, and an
                // error stops the chain there.
                requestCurrentUserInfo();
            }

            @Override
            public void onError(int Error, String msg) {
            }
        });
        // Credentials come from the saved preferences.
        String account = Preference.getAccount();
        String password = Preference.getPassword();
        httpRequestLogin.addParams("account", account);
        httpRequestLogin.addParams("password", password);
        httpRequestLogin.addParams("hasUserLogin", "2");
        HttpManager.sendHttpRequest(httpRequestLogin);
    }

    //状态推送-点击统计
    private void statusPushClick() {
        HttpRequestTSPushCount requestTSPushCount = new HttpRequestTSPushCount(getApplicationContext(), new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {

            }

            @Override
            public void onError(int Error, String msg) {

            }
        });
        // The current user's uid is sent under the key uuid, and neither the reply nor an error is
        // acted on.
        requestTSPushCount.addParams("uuid", String.valueOf(UserManager.getCurrentUser().getUid()));
        HttpManager.sendHttpRequest(requestTSPushCount);
    }

    private void requestCurrentUserInfo() {
        HttpRequestCurrentUserInfo httpRequestCurrentUserInfo = new HttpRequestCurrentUserInfo(this, new OnHttpDataResponseListener() {

            @Override
            public void onResponse(Object result) {
            }

            @Override
            public void onError(int Error, String msg) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
        HttpManager.sendHttpRequest(httpRequestCurrentUserInfo);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit transition is turned off too, matching onCreate.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // While a slide-out started here is running, further back presses are swallowed.
        if (!isPlaying) {
            new SlideOutAnimation(llContent)
                    .setDirection(3)
                    .setListener(new AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            isPlaying = false;
                            // The normal back handling runs only once the panel has fully slid
                            // out.
                            AlertActivity.super.onBackPressed();
                        }
                    })
                    .setDuration(500).animate();
            isPlaying = true;
        }
    }
}
