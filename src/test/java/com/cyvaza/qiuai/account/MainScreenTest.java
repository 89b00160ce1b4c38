/*
 * Exercises MainActivity after a login: switching tabs by the bottom bar and by setting the pager,
 * pressing back twice, and the update dialog that follows a release in the stub server's store.
 * Exit is observed by installing a SecurityManager that records and refuses System.exit, so the
 * test JVM keeps running and the status can be asserted.
 */
package com.cyvaza.qiuai.account;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen: its tabs (bottom bar and swipe), J04 exit by double back, J05 forced update. */
public class MainScreenTest extends AppTestCase {

    /**
     * Runs before each test in this class, so every test here gets 16 ms frames.
     */
    @org.junit.Before
    public void paceFrames() {
        // Image fade-ins run as view animations, which idle() would otherwise repeat forever.
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    @Test
    public void tabsSwitchByBottomBarAndSwipeAndMineShowsMyInfo() throws Exception {
        // login returns the uid, which is looked for below in the mine tab's user id text.
        int uid = login("m");
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewpager_main);
        TextView title = main.findViewById(R.id.tv_title);
        click(main.findViewById(R.id.ll_mine));
        // The mine tab is page index 4 of the pager.
        assertEquals(4, pager.getCurrentItem());
        assertEquals("我的", title.getText().toString());
        await(() -> ((TextView) main.findViewById(R.id.tv_user_id)).getText().toString().contains("" + uid));
        pager.setCurrentItem(2);
        // idle lets the page change reach the title and the bottom bar before they are read.
        idle();
        assertEquals("搜索", title.getText().toString());
        assertTrue(main.findViewById(R.id.ll_searchlove).isSelected());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() throws Exception {
        login("f");
        MainActivity main = start(MainActivity.class);
        // The clock is moved 3 s on first, so the first press below is judged on its own and not
        // inside any earlier 2 s window.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // null means the first press did not call System.exit.
        assertNull(exitStatus(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 1500 ms keeps the second press inside the 2 s window, so it must call System.exit(0).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Integer.valueOf(0), exitStatus(() -> main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
    }

    @Test
    public void olderThanTheMinimumVersionMustUpdate() throws Exception {
        // A 2.0 release in the store is what the update check must find and show in the dialog
        // below.
        server.store().release("2.0", "2.0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        login("m");
        MainActivity main = start(MainActivity.class);
        // The update dialog is shown under the empty tag, so it is found by that tag once the
        // check's reply has come.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("") instanceof DialogFragment);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(((TextView) dialog.getDialog().findViewById(R.id.tv_update_version)).getText().toString().contains("2.0"));
        click(dialog.getDialog().findViewById(R.id.btn_confirm));
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Confirm fires a view intent for the stub server's update URL.
        assertEquals(server.getUrl() + "app/update", browser.getDataString());
        // Cancel on this dialog must exit the app with status 0.
        assertEquals(Integer.valueOf(0), exitStatus(() -> dialog.getDialog().findViewById(R.id.btn_cancel).performClick()));
    }

    /** Runs the action with System.exit refused; returns the status it asked to exit with, or null. */
    private static Integer exitStatus(Runnable action) {
        // A one-element array lets the anonymous manager hand the status back, since it cannot
        // assign a local variable.
        final Integer[] status = new Integer[1];
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check is allowed, so only the exit is refused.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing stops System.exit; the exception unwinds out of the action and is
                // caught below.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException refused) {
            // the exit that was asked for
        } finally {
            // Cleared in finally so later code runs without this manager, even if the action
            // throws something else.
            System.setSecurityManager(null);
        }
        return status[0];
    }
}
