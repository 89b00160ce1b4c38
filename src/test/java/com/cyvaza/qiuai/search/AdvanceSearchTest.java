/*
 * Drives advanced search from the search tab of MainActivity. search opens AdvanceSearchActivity
 * from the toolbar, sets the age row through the bottom picker and submits from the last row. It
 * then hands the screen's result back to main, which reloads its list. Users of unusual ages are
 * registered in the shared store so results can be recognised. The paging tests rely on pages of
 * 20 and on the list adding a loading footer. The last test starts AdvanceSearchActivity_back and
 * SearchResultActivity directly, passing the form's result extras along.
 */
package com.cyvaza.qiuai.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.activity.search.AdvanceSearchActivity;
import com.cyvaza.qiuai.ui.activity.search.AdvanceSearchActivity_back;
import com.cyvaza.qiuai.ui.activity.search.SearchResultActivity;
import com.cyvaza.qiuai.ui.view.LoadingFooter;
import com.cyvaza.qiuai.util.LoadingFooterHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15 advanced search: the toolbar's search, an age range in the bottom picker, submit, the list
 * or its empty view. Also the other version's form and result screen, started directly.
 */
public class AdvanceSearchTest extends AppTestCase {

    /**
     * Each test sets this before calling search, which clicks through it and hands results back to
     * it.
     */
    MainActivity main;

    /** Picks ages from..to (first wheel counts from 18, the second from the first) and submits. */
    String search(int from, int to) throws Exception {
        click(main.findViewById(R.id.tv_search));
        Intent open = opened(main);
        AdvanceSearchActivity screen = start(AdvanceSearchActivity.class, open);
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.rv_search);
        // The form has 14 rows. Row 1 is the age row and row 13 the submit row.
        assertEquals(14, rows.getAdapter().getItemCount());
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        // For example, search(99, 99) calls pick(81, 0): the first wheel's index 81 is 99, and an
        // offset of 0 on the second wheel is 99 again.
        pick(from - 18, to - from);
        String shown = ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_search_cond)).getText().toString();
        // Row 13 has no holder until it is scrolled into view and laid out by idle.
        rows.scrollToPosition(13);
        idle();
        click(rows.findViewHolderForAdapterPosition(13).itemView);
        assertEquals(true, screen.isFinishing());
        // Hands back the finished screen's result code and intent as the system would, which makes
        // main run the search.
        shadowOf(main).receiveResult(open, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
        return shown;
    }

    Store.User someoneAged(int age) {
        Store.User her = server.store().user(Integer.parseInt(server.store().register("123456", "f")[0]));
        // The age is set straight on the store's user, with no request in between.
        her.age = age;
        return her;
    }

    static String name(RecyclerView list, int row) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_name_search)).getText().toString();
    }

    @Test
    public void pickedAgeRangeListsMatchesOrTheEmptyView() throws Exception {
        login("m");
        Store.User her = someoneAged(99);
        main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_searchlove));
        // The list is reached as the grandparent of a view inside its header row.
        RecyclerView list = (RecyclerView) ((View) main.findViewById(R.id.tv_search_zxzc).getParent()).getParent();
        View empty = ((View) list.getParent().getParent().getParent()).findViewById(R.id.ll_no_result);

        assertEquals("99 - 99岁", search(99, 99));
        // only 99-year-olds are listed (another test of this class may have made one too)
        List<String> aged99 = new ArrayList<>();
        for (Store.User user : server.store().users()) if (user.age == 99) aged99.add(user.nickname);
        // The loop below checks only the rows between row 0 and the last item, so one match needs
        // at least three items.
        await(() -> list.getAdapter().getItemCount() >= 3);
        for (int row = 1; row < list.getAdapter().getItemCount() - 1; row++) {
            list.scrollToPosition(row);
            idle();
            assertEquals(true, aged99.contains(name(list, row)));
        }

        // No test here registers anyone aged 100, so the empty view must replace the list.
        search(100, 100);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aNewSearchStartsAgainFromTheFirstPage() throws Exception {
        login("m");
        for (int i = 0; i < 25; i++) someoneAged(97);
        main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_searchlove));
        RecyclerView list = (RecyclerView) ((View) main.findViewById(R.id.tv_search_zxzc).getParent()).getParent();
        // the header row and a page of 20
        search(97, 97);
        // 25 matches give a first page of 20 plus the header row.
        await(() -> list.getAdapter().getItemCount() == 20 + 1);
        // Scrolling to the last match asks for the next page. idleFor runs the smooth scroll's
        // frames on the paused clock.
        list.smoothScrollToPosition(20);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 27 items: all 25 matches, the header and the loading footer.
        await(() -> list.getAdapter().getItemCount() == 25 + 2);

        // the first page again, under the footer that paging added
        search(97, 97);
        // A new search replaces the items with the first 20, while the footer stays, giving 22.
        await(() -> list.getAdapter().getItemCount() == 20 + 2);
    }

    @Test
    public void aNextPageThatFailsIsAskedForAgain() throws Exception {
        login("m");
        for (int i = 0; i < 25; i++) someoneAged(96);
        main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_searchlove));
        RecyclerView list = (RecyclerView) ((View) main.findViewById(R.id.tv_search_zxzc).getParent()).getParent();
        search(96, 96);
        await(() -> list.getAdapter().getItemCount() == 20 + 1);
        // Going offline makes the next-page request fail.
        offline();
        list.smoothScrollToPosition(20);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
        online();
        // After the failure the footer returns to Normal and a network-error toast shows, so a
        // later scroll may ask for the page again.
        await(() -> LoadingFooterHelper.getFooterState(list) == LoadingFooter.State.Normal);
        assertEquals(main.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // Scrolling back to the top and then to the end again is what asks for the page a second
        // time.
        list.scrollToPosition(1);
        idle();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> list.getAdapter().getItemCount() == 25 + 2);
    }

    @Test
    public void otherVersionFormAndResultScreen() throws Exception {
        login("m");
        Store.User her = someoneAged(99);
        AdvanceSearchActivity_back form = start(AdvanceSearchActivity_back.class);
        click(form.findViewById(R.id.rl_age));
        // Index 81 gives 99 on the first wheel, and offset 0 repeats it on the second.
        pick(99 - 18, 0);
        assertEquals("99 - 99岁", ((TextView) form.findViewById(R.id.tv_age_search)).getText().toString());
        click(form.findViewById(R.id.tv_commit_search));
        Intent criteria = shadowOf(form).getResultIntent();
        assertEquals("99", criteria.getStringExtra("ageMax"));

        // The form's result extras become the result screen's start intent.
        SearchResultActivity result = start(SearchResultActivity.class, new Intent(form, SearchResultActivity.class).putExtras(criteria));
        RecyclerView list = (RecyclerView) result.findViewById(R.id.xrecycleview);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(her.nickname, name(list, 0));
    }
}
