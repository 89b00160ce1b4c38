package com.cyvaza.qiuai.account;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.activity.SplashActivity;
import com.cyvaza.qiuai.ui.activity.register.RegisterActivity;
import com.cyvaza.qiuai.util.LoginStateHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J01: a saved login at the splash logs in again and opens the main screen; a refused one opens register. */
public class AutoLoginTest extends AppTestCase {

    @Test
    public void savedLoginOpensMainAndARefusedOneRegister() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginStateHelper.saveAccount(server.store().register("123456", "f")[0]);
        LoginStateHelper.savePassword("123456");
        LoginStateHelper.setLoggedIn(true);
        assertEquals(MainActivity.class.getName(), next(start(SplashActivity.class)));

        LoginStateHelper.savePassword("654321");
        assertEquals(RegisterActivity.class.getName(), next(start(SplashActivity.class)));
    }

    /** The screen the splash opens, running its clock on while the login reply comes. */
    private String next(final Activity splash) throws Exception {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }
}
