/*
 * Checks tab 1 of MainActivity. openTab logs a man in, registers the given number of women who
 * each write him one letter, starts the main screen and taps the mail tab, returning the
 * MessageFragment's view. row() forces a layout pass so that the RecyclerView builds its rows, and
 * ChatTest uses it too. openedScreen skips intents without a component, such as the permission
 * request, and returns the next real screen. The tests cover the mail list, its paging, deleting,
 * and the notices and recent-chats tabs.
 */
package com.cyvaza.qiuai.mail;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;
import com.cyvaza.qiuai.ui.activity.mail.MobileChargeActivity;
import com.cyvaza.qiuai.ui.adapter.InfoFragmentAdapter;
import com.cyvaza.qiuai.ui.dialog.DeleteMailDialog;
import com.cyvaza.qiuai.ui.fragment.MessageFragment;
import com.cyvaza.qiuai.ui.fragment.RecentFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 1 of the main screen: the mail list, and its notices and recent-chats tabs. */
public class MessagesTabTest extends AppTestCase {
    /**
     * writer holds the uid of the last woman registered by openTab.
     */
    int me, writer;
    MainActivity main;

    /** Logs in, has other users write to me, and opens tab 1; returns its view. */
    private View openTab(int writers) throws Exception {
        me = login("m");
        Store store = server.store();
        for (int i = 0; i < writers; i++) {
            writer = Integer.parseInt(store.register("123456", "f")[0]);
            store.sendLetter(store.user(writer), store.user(me), null, "你好，很高兴认识你");
        }
        main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_mail));
        // The second entry in the fragment manager's list is cast to MessageFragment as the mail
        // tab.
        return ((MessageFragment) main.getSupportFragmentManager().getFragments().get(1)).getView();
    }

    /** The next screen the main screen opens, past its permission request. */
    private Intent openedScreen() throws Exception {
        Intent next;
        // Intents with a null component are not screens of the app and are skipped. The loop ends
        // at the first intent that names an activity.
        do {
            next = opened(main);
        } while (next.getComponent() == null);
        return next;
    }

    /**
     * Lays the list out at an exact 480×800, so the layout manager places rows. findViewByPosition
     * returns null for a position that does not fit in that area.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void mailListShowsTheLetterOpensTheChatAndDeletes() throws Exception {
        View tab = openTab(1);
        RecyclerView list = tab.findViewById(R.id.recyclerview_refresh);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("用户" + writer, ((TextView) row.findViewById(R.id.tv_name_common)).getText().toString());
        // The row shows the writer's generated name "用户" + uid, and an unread count of 1 for the
        // single letter.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_user_unread)).getText().toString());
        // one mail: the "you may like" strip shows recommended users
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_like).getVisibility());
        assertTrue(((RecyclerView) tab.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);

        click(row);
        Intent chat = openedScreen();
        assertEquals(MailDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(writer, chat.getIntExtra("id", -1));

        // A long click on the row shows DeleteMailDialog under the tag "". Confirming it empties
        // both the list and my conversations in the store.
        row.findViewById(R.id.ll_mail_common).performLongClick();
        idle();
        DeleteMailDialog ask = (DeleteMailDialog) main.getSupportFragmentManager().findFragmentByTag("");
        click(ask.getDialog().findViewById(R.id.tv_mail_confirm));
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().conversations(server.store().user(me)).isEmpty());
    }

    @Test
    public void mailListPagesToItsEnd() throws Exception {
        RecyclerView list = openTab(26).findViewById(R.id.recyclerview_refresh);
        // With 26 letters and 10 per page, the counts are 10, 20, 26 and then 26 again, which
        // shows that a scroll past the end loads nothing more. Each round lays the list out,
        // scrolls to the last shown row, lays it out again and reports an idle scroll state so the
        // load-more check runs.
        for (int shown : new int[]{10, 20, 26, 26}) {
            await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == shown);
            row(list, 0);
            list.scrollToPosition(shown - 1);
            row(list, 0);
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // shown again, the tab starts over from the first page
        main.getSupportFragmentManager().getFragments().get(1).setUserVisibleHint(true);
        await(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void noticesTabOpensThePhoneCreditAndRecentTabOpensTheChat() throws Exception {
        View tab = openTab(1);
        TabLayout tabs = tab.findViewById(R.id.tablayout);
        // Selecting tab 1 hides the mail list and shows the pager. Its first page lists exactly my
        // notices from the store, and the phone-credit button on a notice opens
        // MobileChargeActivity.
        tabs.getTabAt(1).select();
        idle();
        assertEquals(View.GONE, tab.findViewById(R.id.ll_mail_list).getVisibility());
        ViewPager pages = tab.findViewById(R.id.viewpager_mail);
        await(() -> pages.getChildCount() > 0 && ((RecyclerView) pages.getChildAt(0).findViewById(R.id.xrecycleview)).getAdapter().getItemCount() > 0);
        RecyclerView notices = pages.getChildAt(0).findViewById(R.id.xrecycleview);
        assertEquals(server.store().notices(server.store().user(me)).size(), notices.getAdapter().getItemCount());
        click(row(notices, 0).findViewById(R.id.iv_admin_getfare));
        assertEquals(MobileChargeActivity.class.getName(), openedScreen().getComponent().getClassName());

        // Selecting tab 2 moves the pager to page 1. RecentFragment is taken from the adapter, and
        // its single row opens the chat with the writer.
        tabs.getTabAt(2).select();
        idle();
        assertEquals(1, pages.getCurrentItem());
        RecyclerView recent = ((RecentFragment) ((InfoFragmentAdapter) pages.getAdapter()).getItem(1)).getView().findViewById(R.id.xrecycleview);
        await(() -> recent.getAdapter().getItemCount() == 1);
        click(row(recent, 0));
        Intent chat = openedScreen();
        assertEquals(MailDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(writer, chat.getIntExtra("id", -1));
    }
}
