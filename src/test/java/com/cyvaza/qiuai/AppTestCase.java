package com.cyvaza.qiuai;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.LoginRequest;
import com.cyvaza.qiuai.net.request.MyInfoRequest;
import com.cyvaza.qiuai.stub.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the stand-in server on a free port as the app's server, a login as the
 * app does it, and waiting for the app's replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0);
        System.setProperty("qiuai.server", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("qiuai.server");
        server.stop();
    }

    @Before
    public void enableClicks() throws Exception {
        // ButterKnife's debouncing flag is static and is switched back on by a posted task that a
        // test may leave behind.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Registers a new user of the given sex on the server and logs in as the app does; returns the uid. */
    protected int login(String sex) throws Exception {
        final String[] account = server.store().register("123456", sex);
        final Object[] reply = new Object[2];
        LoginRequest login = new LoginRequest(App.context, new BaseRequestCallback() {
            @Override
            public void onSuccess(Object responseInfo) {
                reply[0] = responseInfo;
                RequestHelper.send(new MyInfoRequest(App.context, new BaseRequestCallback() {
                    @Override
                    public void onSuccess(Object info) {
                        reply[1] = info;
                    }
                }));
            }
        });
        login.addParam("account", account[0]);
        login.addParam("password", "123456");
        login.addParam("hasUserLogin", "1");
        RequestHelper.send(login);
        await(() -> reply[1] != null);
        return Integer.parseInt(account[0]);
    }

    /** Makes the user paid: only tests do; no endpoint, setting or seed of the stand-in server does. */
    protected static void makePaid(int uid) {
        synchronized (server.store()) {
            server.store().user(uid).vip = true;
        }
    }

    /** Gives the user 爱币: only tests do, as with makePaid. */
    protected static void giveCoins(int uid, int coins) {
        synchronized (server.store()) {
            server.store().user(uid).coins += coins;
        }
    }

    /** Requests made from now on fail: the server answers them with "not found". */
    protected static void offline() {
        System.setProperty("qiuai.server", server.getUrl() + "down/");
    }

    protected static void online() {
        System.setProperty("qiuai.server", server.getUrl());
    }

    /** Reads the logged-in user's profile again (after a test changed it in the store). */
    protected void refreshMyInfo() throws Exception {
        final Object[] reply = new Object[1];
        RequestHelper.send(new MyInfoRequest(App.context, new BaseRequestCallback() {
            @Override
            public void onSuccess(Object info) {
                reply[0] = info;
            }
        }));
        await(() -> reply[0] != null);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    protected void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }

    /** No dialog is up on the screen: the requests that show a loading dialog have their replies. */
    protected static boolean noDialogShown(FragmentActivity screen) {
        return screen.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DialogFragment);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** Picks the given rows in the bottom picker (OptionsPopupWindow) that shows now, and confirms. */
    protected void pick(int... rows) {
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no picker shows", popup != null && popup.isShowing());
        java.util.List<View> views = new java.util.ArrayList<>();
        collect(popup.getContentView(), views);
        int wheel = 0;
        for (View view : views) {
            if (view instanceof android.widget.NumberPicker && wheel < rows.length) {
                ((android.widget.NumberPicker) view).setValue(rows[wheel++]);
            }
        }
        for (View view : views) {
            if (view instanceof android.widget.Button) {
                click(view);
            }
        }
    }

    /** The view and all views inside it. */
    protected static void collect(View view, java.util.List<View> views) {
        views.add(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Starts the screen while the server waits (its store is locked), so that the screen is laid
     * out before the replies of the requests it sends at once arrive, as on a device.
     */
    protected <T extends Activity> T startBeforeReplies(Class<T> screen) {
        synchronized (server.store()) {
            return start(screen);
        }
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the activity opened, waiting for it; fails when none opens. */
    protected Intent opened(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        // Permission requests are recorded as started intents too: they are skipped.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()));
        return next[0];
    }
}
