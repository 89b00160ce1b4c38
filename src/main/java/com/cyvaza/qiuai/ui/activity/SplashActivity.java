/*
 * Shows the splash screen and decides where to go next. Without a saved login it opens
 * registration after two seconds; with one it asks for the phone-state permission and then logs in
 * again with the stored account and password. The login reply records its arrival time and calls
 * sendNavigateMessage, which posts to SplashHandler so navigation happens no sooner than two
 * seconds after the request began.
 */
package com.cyvaza.qiuai.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.channel.reader.util.ChannelUtil;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.LoginRequest;
import com.cyvaza.qiuai.util.LoginStateHelper;

public class SplashActivity extends BaseActivity {

    /**
     * startTime is set when the login request is sent, and SplashCallback sets responseTime when
     * the reply arrives.
     */
    long startTime;
    long responseTime;

    private Handler handler = null;

    private View rootView;

    // Keeps the splash screen visible for at least two seconds after the login request started
    final void sendNavigateMessage(int type) {
        if (responseTime - startTime >= 2000) {
            handler.sendEmptyMessage(type);
            logger.log("time === " + (System.currentTimeMillis() - startTime));
        } else {
            // Example: a reply after 500 ms gives a delay of 2000 - 500 = 1500 ms, while a reply
            // after 2500 ms takes the branch above and posts at once.
            handler.sendEmptyMessageDelayed(type, 2000 - (responseTime - startTime));
            logger.log("Delayed time === " + (System.currentTimeMillis() - startTime));
        }
    }

    protected void checkLoginAndNavigate() {
        if (LoginStateHelper.isLoggedIn()) {
            SplashPermissionHelper.requestPhonePermission(this);
        } else {
            // Message 0 makes the handler open registration.
            handler.sendEmptyMessageDelayed(0, 2 * 1000);
        }
    }

    void login() {
        startTime = System.currentTimeMillis();
        LoginRequest request = new LoginRequest(context, new SplashCallback(this));
        String account = LoginStateHelper.getAccount();
        String password = LoginStateHelper.getPassword();
        request.addParam("account", account);
        request.addParam("password", password);
        request.addParam("hasUserLogin", "2");
        RequestHelper.send(request);
    }

    void showPermissionDenied() {
        Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatService.setAppChannel(ChannelUtil.getChannel(this));
        // The handler must exist before checkLoginAndNavigate runs, since that method posts to it.
        handler = new SplashHandler(this);
        rootView = View.inflate(this, R.layout.activity_splash, null);
        setContentView(rootView);
        checkLoginAndNavigate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper acts only on request code 2.
        SplashPermissionHelper.onPhonePermissionResult(this, requestCode, grantResults);
    }
}
