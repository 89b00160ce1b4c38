/*
 * Checks the home tab of the main screen against the test server's store. Each test logs a user
 * in, seeds or changes store data, starts MainActivity, finds its HomeFragment, and then checks
 * the items, adapter counts, banners, dialogs and started intents. openHome and showHome are the
 * shared setup: showHome needs a prior login and leaves main and home set for the test body.
 * Main-looper time is advanced by fixed amounts so that scroll paging and the banner timers can
 * run. One test changes users' sex for its run and restores it in a finally block, so the store is
 * back as it was.
 */
package com.cyvaza.qiuai.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.home.ProfileActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;
import com.cyvaza.qiuai.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: list, paging, reload, banners, ads and saying hello. */
public class HomeTest extends AppTestCase {

    /**
     * Set by openHome or showHome; me is the uid that login returned and is used to look the user
     * up in the store.
     */
    MainActivity main;
    HomeFragment home;
    int me;

    /** Logs in a man, opens the main screen and waits for the home list. */
    void openHome() throws Exception {
        me = login("m");
        showHome();
    }

    /**
     * When several HomeFragments are attached, the last one listed wins. At least five items are
     * needed because the header draws the first five items and the grid starts at item 5.
     */
    void showHome() throws Exception {
        main = start(MainActivity.class);
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) home = (HomeFragment) f;
        }
        await(() -> home.items.size() >= 5);
    }

    /**
     * Returns the i-th user with sex "f" in store order. get() throws NoSuchElementException if
     * there are fewer than i + 1 such users.
     */
    Store.User woman(int i) {
        return server.store().users().stream().filter(u -> "f".equals(u.sex)).skip(i).findFirst().get();
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Fifteen extra women make the list longer than one page. The first page has 20 items: the
     * header takes 5, which leaves 1 header row, 15 grid cells and 1 footer row.
     */
    @Test
    public void listPagesOnScrollAndReloads() throws Exception {
        for (int i = 0; i < 15; i++) server.store().register("123456", "f");
        openHome();
        int women = server.store().others(server.store().user(me)).size();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview_refresh);
        assertEquals(20, home.items.size());
        assertEquals(1 + 15 + 1, list.getAdapter().getItemCount()); // header, 15 grid cells, footer
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // The looper is paused, so the smooth scroll and the load it starts at the footer only run
        // when looper time is advanced.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> home.items.size() == women);
        // Once every other user is loaded, the header still takes five items. For example, if
        // others() returns 35 users, the adapter holds 1 + 30 + 1 = 32 rows.
        assertEquals(1 + women - 5 + 1, list.getAdapter().getItemCount());

        // A reload starts over from the first page, so the count falls back to 20.
        click(main.findViewById(R.id.iv_reload));
        await(() -> home.items.size() == 20);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swiperefreshlayout_refresh);
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter, so
        // reflection fetches it to imitate a pull. setRefreshing(true) first shows the spinner
        // that a real pull would show.
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        // A duplicate item is added so that a count of exactly 20 afterwards shows that the pull
        // replaced the list instead of appending to it.
        home.items.add(home.items.get(0));
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(swipe)).onRefresh();
        await(() -> !swipe.isRefreshing());
        assertEquals(20, home.items.size());

        // a reload and a pull that fail stop there, and both can be tried again
        offline();
        // Both the reload and the pull are started while offline. The wait after going back online
        // expects the spinner to be off and the list enabled again, which shows that each failed
        // request ended cleanly.
        click(main.findViewById(R.id.iv_reload));
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(swipe)).onRefresh();
        online();
        await(() -> !swipe.isRefreshing() && list.isEnabled());
        // The duplicate is added again, so only a retried reload that succeeds brings the count
        // back to exactly 20.
        home.items.add(home.items.get(0));
        click(main.findViewById(R.id.iv_reload));
        await(() -> home.items.size() == 20);
    }

    /**
     * subList(3, ...) throws if the store holds fewer than three women. Every woman after the
     * third is changed to "m" while synchronized on the store object, so the home list can only
     * find three.
     */
    @Test
    public void aListOfFewerThanFiveShowsThoseThereAre() throws Exception {
        java.util.List<Store.User> women = new java.util.ArrayList<>();
        for (Store.User u : server.store().users()) if ("f".equals(u.sex)) women.add(u);
        synchronized (server.store()) {
            women.subList(3, women.size()).forEach(u -> u.sex = "m");
        }
        try {
            me = login("m");
            main = start(MainActivity.class);
            home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
            await(() -> home.items.size() == 3);
        } finally {
            synchronized (server.store()) {
                women.forEach(u -> u.sex = "f");
            }
        }
    }

    /**
     * The visit and the letter are recorded before the screen opens, so the first load shows both
     * banners. The visitor is the first woman and the writer is the second.
     */
    @Test
    public void visitorAndMailBannersOpenProfileAndChatThenHide() throws Exception {
        me = login("m");
        Store.User visitor = woman(0), writer = woman(1);
        server.store().visit(visitor, server.store().user(me));
        server.store().sendLetter(writer, server.store().user(me), "1", null);
        showHome();
        View user = main.findViewById(R.id.ll_come_user), mail = main.findViewById(R.id.ll_come_mail);
        await(() -> user.getVisibility() == View.VISIBLE && mail.getVisibility() == View.VISIBLE);
        assertEquals(visitor.nickname + "刚刚看过你", text(R.id.tv_income_user));
        assertEquals(writer.nickname + "给你来信了", text(R.id.tv_income_mail));

        while (shadowOf(main).getNextStartedActivity() != null) ; // what the main screen started itself
        click(user);
        assertEquals(ProfileActivity.class.getName(), opened(main).getComponent().getClassName());
        // ProfileActivity.currentProfile and MailDetailActivity.chatName are static fields set by
        // the tapped banner.
        assertEquals(visitor.uid, ProfileActivity.currentProfile.getUid());
        click(mail);
        Intent chat = opened(main);
        assertEquals(MailDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(writer.uid, chat.getIntExtra("id", -1));
        assertEquals(writer.nickname, MailDetailActivity.chatName);

        // Six seconds of looper time are enough for both banners to hide on their own.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, user.getVisibility());
        assertEquals(View.GONE, mail.getVisibility());
    }

    /**
     * The third woman visits but writes nothing, so only the visitor banner shows. The banner's
     * ViewPager is the first child of convenient_banner.
     */
    @Test
    public void adBannerOpensTheAdPageAndAVisitorWithoutMailShowsNoMailBanner() throws Exception {
        me = login("m");
        server.store().visit(woman(2), server.store().user(me));
        showHome();
        await(() -> main.findViewById(R.id.ll_come_user).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ll_come_mail).getVisibility());
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) main.findViewById(R.id.convenient_banner)).getChildAt(0);
        await(() -> pager.getChildCount() > 0);
        // There are two ad pages. Tapping the first one opens WebViewActivity on the pay URL with
        // item=vip.
        assertEquals(2, pager.getAdapter().getCount());
        click(pager.getChildAt(0));
        assertEquals(WebViewActivity.class.getName(), opened(main).getComponent().getClassName());
        assertEquals(server.getUrl() + "pay?item=vip", WebViewActivity.url);
    }

    @Test
    public void sayHelloFromHeaderAndGridShowsTheDialogOnceADay() throws Exception {
        openHome();
        // first is shown in the header and has the big hi button. sixth, at index 5, is the first
        // grid cell, which is child 1 of the list because child 0 is the header.
        HomeData first = (HomeData) home.items.get(0), sixth = (HomeData) home.items.get(5);
        helloShownTo(main.findViewById(R.id.iv_header_hi_big), first.getUid());

        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview_refresh);
        helloShownTo(list.getChildAt(1).findViewById(R.id.iv_item_header_hi), sixth.getUid());

        // first was already greeted above, so a second greeting to her the same day only shows the
        // toast.
        click(main.findViewById(R.id.iv_header_hi_big));
        await(() -> "今天已经和TA打过招呼了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** After a click on hi, the server holds the greeting and a new greeting dialog showed, then closed by itself. */
    void helloShownTo(View hi, int uid) throws Exception {
        // The latest dialog is recorded before the click, so the new greeting dialog can be told
        // apart from older ones. The check then expects a type-2 letter from me to uid in the
        // store, and an AlertDialog that closes without the test dismissing it.
        Dialog before = ShadowDialog.getLatestDialog();
        click(hi);
        await(() -> server.store().letters().stream().anyMatch(l -> l.from == me && l.to == uid && l.type == 2));
        await(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        await(() -> !dialog.isShowing());
    }
}
