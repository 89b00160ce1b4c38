package com.cyvaza.qiuai.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.service.SocketService;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.AlertActivity;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.activity.SplashActivity;
import com.cyvaza.qiuai.util.J_PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J23: the push socket that the main screen starts after a login, a letter pushed to the logged-in user, the alert panel. */
public class PushTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Store store = server.store();
    private ServiceController<SocketService> service;

    @Before
    public void framesOnTheClock() {
        // With frames drawn at once (AppTestCase) the alert panel's slide-in never ends on the paused clock.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(15));
        // nobody is logged in yet, so the socket would greet the server with no token
        assertNull(shadowOf(app).peekNextStartedService());
    }

    @After
    public void stopPush() {
        if (service != null) service.destroy();
        J_PushManager.getInstance().closeNioSocket();
    }

    /** Runs the push service that the app asked for so far, as the system would. */
    private void runStartedService() {
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            assertEquals(SocketService.class.getName(), started.getComponent().getClassName());
            if (service == null) service = Robolectric.buildService(SocketService.class, started).create();
            service.withIntent(started).startCommand(0, 1);
        }
    }

    /** Logs in as the given sex, opens the main screen as a login does, and runs the push service; returns the uid. */
    private int loginAndOpenMain(String sex) throws Exception {
        int uid = login(sex);
        start(MainActivity.class);
        runStartedService();
        return uid;
    }

    @Test
    public void letterFromAnotherUserArrivesAsNotificationAndAlert() throws Exception {
        login("f");
        int uid = loginAndOpenMain("m"); // the socket must say who is logged in now
        Store.User other = store.user(Integer.parseInt(store.register("123456", "f")[0]));
        await(() -> store.connected(uid));

        store.sendLetter(other, store.user(uid), "1", null);
        String text = other.nickname + "给你来信了：你好，看了你的资料，很想认识你。";
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await(() -> shadowOf(nm).getNotification(1) != null);
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals(text, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        AlertActivity alert = start(AlertActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(text, ((TextView) alert.findViewById(R.id.tv_msg)).getText().toString());
        click(alert.findViewById(R.id.ll_content));
        Intent splash = opened(alert);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(1, splash.getIntExtra("index", -1));
        await(() -> store.pushClicks(uid) == 1);
    }

    @Test
    public void connectionIsMadeAgainWhenItClosesAndOnConnectivityChange() throws Exception {
        loginAndOpenMain("m");
        J_PushManager push = J_PushManager.getInstance();
        await(push::isConnected);
        push.closeNioSocket();
        assertFalse(push.isConnected());
        await(push::isConnected);

        service.destroy();
        service = null;
        assertFalse(push.isConnected());
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(push::isConnected);
    }
}
