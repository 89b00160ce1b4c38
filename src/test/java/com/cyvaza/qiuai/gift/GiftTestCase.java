package com.cyvaza.qiuai.gift;

import android.os.Looper;

import com.cyvaza.qiuai.AppTestCase;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gift screens show pictures that fade in (Glide) and ad pagers turned by a thread that sleeps
 * 2 s: here frames take 16 ms, the clock moves while the tests wait, and sleeping really waits.
 */
@Config(shadows = RealSleepClock.class)
public abstract class GiftTestCase extends AppTestCase {

    @Before
    public void frames() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Override
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Override
    protected void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            if (condition.call()) {
                return;
            }
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.call());
    }
}
