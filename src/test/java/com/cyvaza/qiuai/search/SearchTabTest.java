/*
 * Drives the main screen's search tab for a logged-in user and checks its rows against what the
 * server's store returns for the same user. openTab logs in, opens the tab and fills the shared
 * main and list fields, so it must run before name() or any test step that reads them. Position 0
 * holds no user, so the store's user i shows at position i + 1, and a fully loaded list counts two
 * items more than its users. Paging is checked by scrolling to the end, once normally and once
 * with the first page request made while offline.
 */
package com.cyvaza.qiuai.search;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.activity.home.ProfileActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;
import com.cyvaza.qiuai.ui.view.LoadingFooter;
import com.cyvaza.qiuai.util.LoadingFooterHelper;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J14 the search tab: recommendations, ad, quick filters with paging, a row's avatar and hello. */
public class SearchTabTest extends AppTestCase {

    /**
     * Set by openTab; each test starts with a fresh login, so the fields only hold the current
     * test's screen.
     */
    MainActivity main;
    RecyclerView list;

    /**
     * Registers and logs in a user of the given sex, opens the search tab and returns that user's
     * record, read back from the store so the tests can pass it to store queries.
     */
    Store.User openTab(String sex) throws Exception {
        int uid = login(sex);
        main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_searchlove));
        // The list is found through the quick-filter view: its parent's parent is the RecyclerView
        // that holds it.
        list = (RecyclerView) ((View) main.findViewById(R.id.tv_search_zxzc).getParent()).getParent();
        // Runs main-looper work posted with a delay of up to one second, so the tab's first load
        // has been started before the tests wait on it.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return server.store().user(uid);
    }

    /**
     * Reads a row's nickname; the scroll and idle come first because
     * findViewHolderForAdapterPosition gives null for a row that is not laid out.
     */
    String name(int row) {
        list.scrollToPosition(row);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_name_search)).getText().toString();
    }

    @Test
    public void recommendationsQuickFiltersAndRows() throws Exception {
        // Twenty more women give the newest filter more than one page of 20 results, so
        // newest.get(20) below exists.
        for (int i = 0; i < 20; i++) server.store().register("123456", "f");
        Store.User me = openTab("m");
        List<Store.User> recommended = server.store().recommended(me, "HOTSPOT02");
        // Waits for more than one item, which means at least one user row is in.
        await(() -> list.getAdapter().getItemCount() > 1);
        assertEquals(recommended.get(0).nickname, name(1));
        // The label a male user sees; the last test checks the label for a female user.
        assertEquals("靓照女", ((TextView) main.findViewById(R.id.tv_search_lzn)).getText().toString());
        // The banner sits outside the list, under the list's grandparent, and its first child is
        // the pager whose adapter counts the ads.
        View banner = ((View) list.getParent().getParent()).findViewById(R.id.convenient_banner);
        ViewPager ad = (ViewPager) ((android.view.ViewGroup) banner).getChildAt(0);
        assertEquals(1, ad.getAdapter().getCount());

        // newest first, 20 a page; scrolling to the end adds the next page
        click(main.findViewById(R.id.tv_search_zxzc));
        List<Store.User> newest = server.store().quickSearch(me, "zx");
        // The filter tap starts a request, so the test waits until row 1 shows the store's first
        // newest user.
        await(() -> name(1).equals(newest.get(0).nickname));
        // Positions 1 to 20 hold the first page, so scrolling to 20 reaches its end and asks for
        // the next page.
        list.smoothScrollToPosition(20);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The count must equal every store result plus the two extra items, so every page the
        // store returns has arrived.
        await(() -> list.getAdapter().getItemCount() == newest.size() + 2);
        // User 20, the first of page two, lands at position 21.
        assertEquals(newest.get(20).nickname, name(21));

        // Row 1 is rebound after the long scroll so its avatar and hello views can be clicked.
        list.scrollToPosition(1);
        idle();
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        click(row.findViewById(R.id.iv_user_search));
        assertEquals(ProfileActivity.class.getName(), opened(main).getComponent().getClassName());
        // Taps hello on the same row, which stays the store's first newest user.
        click(row.findViewById(R.id.iv_user_sayhello));
        Intent chat = opened(main);
        assertEquals(MailDetailActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen's static name must match the greeted row, not another user.
        assertEquals(newest.get(0).nickname, MailDetailActivity.chatName);
    }

    @Test
    public void aQuickPageThatFailsIsAskedForAgain() throws Exception {
        // Twenty-one women give the newest filter a second page.
        for (int i = 0; i < 21; i++) server.store().register("123456", "f");
        Store.User me = openTab("m");
        click(main.findViewById(R.id.tv_search_zxzc));
        List<Store.User> newest = server.store().quickSearch(me, "zx");
        await(() -> name(1).equals(newest.get(0).nickname));
        // Only the second page's request is made offline, so it fails while page one stays shown.
        offline();
        list.smoothScrollToPosition(20);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
        online();
        // The footer returning to Normal is taken as the sign that the failed load is over and
        // another can be asked for.
        await(() -> LoadingFooterHelper.getFooterState(list) == LoadingFooter.State.Normal);
        // Scrolls away and back to the last item so the end of the list is reached a second time
        // and the page is requested again.
        list.scrollToPosition(1);
        idle();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the retry at most two pages of 20 are loaded: with 45 results the count is 40 + 2
        // = 42, with 25 it is 25 + 2 = 27.
        await(() -> list.getAdapter().getItemCount() == Math.min(newest.size(), 40) + 2);
        // The retried page lands in the same place a first try would have.
        assertEquals(newest.get(20).nickname, name(21));
    }

    @Test
    public void qualityLabelFollowsTheUsersSex() throws Exception {
        // Only the label is checked, so the returned user is not kept.
        openTab("f");
        assertEquals("优质男", ((TextView) main.findViewById(R.id.tv_search_lzn)).getText().toString());
    }
}
