/*
 * Checks the cold start with no saved login: the splash is started, the main looper's clock is
 * moved past its delay, and the register screen it fires is then started from that same intent and
 * inspected.
 */
package com.cyvaza.qiuai;

import android.content.Intent;

import com.cyvaza.qiuai.ui.activity.SplashActivity;
import com.cyvaza.qiuai.ui.activity.register.RegisterActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The start: with nobody logged in the splash shows for 2 s, then the register screen. */
public class StartTest extends AppTestCase {

    @Test
    public void splashOpensRegisterWhenNobodyIsLoggedIn() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        // 1900 ms is just short of the 2 s delay, so no next screen may have been started yet.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // 200 ms more brings the clock to 2100 ms, past the delay.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());

        RegisterActivity register = start(RegisterActivity.class, next);
        assertNotNull(register.findViewById(R.id.btn_girlfriend));
        assertEquals(15, ((android.support.v7.widget.RecyclerView) register.findViewById(R.id.rv_register)).getAdapter().getItemCount());
    }
}
