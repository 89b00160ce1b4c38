/*
 * Checks the web-shell screens. WelcomeActivity starts DesktopActivity after its delay, each
 * desktop tab holds a WebBaseFragment whose WebView loads a server page with the user in the
 * query, and SettingActivity loads its page under a visible title bar. loaded() finds a tab's
 * fragment by class and reads the URL its WebView last loaded, as recorded by Robolectric's
 * shadow.
 */
package com.cyvaza.qiuai.legacy;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.DesktopActivity;
import com.cyvaza.qiuai.ui.activity.WelcomeActivity;
import com.cyvaza.qiuai.ui.activity.setting.SettingActivity;
import com.cyvaza.qiuai.ui.fragment.FindLoveFragment;
import com.cyvaza.qiuai.ui.fragment.MainPageFragment;
import com.cyvaza.qiuai.ui.fragment.SpaceFragment;
import com.cyvaza.qiuai.ui.fragment.WebBaseFragment;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J52: the web-shell screens start and load their pages from the server under their title bars. */
public class LegacyScreensTest extends AppTestCase {

    @Test
    public void welcomeOpensTheDesktopWhoseTabsLoadTheirPages() throws Exception {
        int uid = login("m");
        // Every desktop page URL is expected to end with this query: flg, the logged-in uid and
        // the password 123456.
        String user = "?flg=100407&uid_client=" + uid + "&password_client=123456";
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // Advances two seconds of main-looper time so that the welcome screen's delayed start can
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(DesktopActivity.class.getName(), next.getComponent().getClassName());

        // The desktop is started with the welcome screen's own intent, so it receives whatever
        // extras that intent carries.
        DesktopActivity desktop = start(DesktopActivity.class, next);
        assertEquals(server.getUrl() + "touch/home_page_client" + user, loaded(desktop, MainPageFragment.class));
        click(desktop.findViewById(R.id.tabFind));
        // The tab views map to pager pages as follows: Find is page 2, Mail is page 1 and Service
        // is page 3. Selecting a tab also moves the selected state off the Main tab.
        assertEquals(2, desktop.getViewPager().getCurrentItem());
        assertTrue(desktop.findViewById(R.id.tabFind).isSelected() && !desktop.findViewById(R.id.tabMain).isSelected());
        assertEquals(server.getUrl() + "tch_search_love" + user, loaded(desktop, FindLoveFragment.class));
        click(desktop.findViewById(R.id.tabSpace));
        assertEquals(server.getUrl() + "touch/room_page" + user, loaded(desktop, SpaceFragment.class));
        click(desktop.findViewById(R.id.tabMail));
        assertEquals(1, desktop.getViewPager().getCurrentItem());
        click(desktop.findViewById(R.id.tabService));
        assertEquals(3, desktop.getViewPager().getCurrentItem());
    }

    @Test
    public void settingLoadsItsPageUnderItsTitleBar() throws Exception {
        int uid = login("f");
        SettingActivity setting = start(SettingActivity.class);
        assertEquals(View.VISIBLE, setting.getTitleBar().getVisibility());
        String url = shadowOf((WebView) setting.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Only the prefix is checked, because the version value at the end is not fixed here.
        assertTrue(url, url.startsWith(server.getUrl() + "touch/my_setting?flg=100407&uid_client=" + uid + "&password_client=123456&version="));
    }

    /**
     * Returns null when no fragment of that class is attached, which makes the caller's
     * assertEquals fail.
     */
    private static String loaded(DesktopActivity desktop, Class<? extends WebBaseFragment> page) {
        for (Fragment f : desktop.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return shadowOf(((WebBaseFragment) f).getWebView()).getLastLoadedUrl();
            }
        }
        return null;
    }
}
