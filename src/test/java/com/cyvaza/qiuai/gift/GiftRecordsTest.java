/*
 * Covers the two gift record screens: a gift is recorded straight in the stub store (bought with
 * coins, then sent), the record is opened from the mall's my-gifts tab, and the screen is rebuilt
 * with setup().recreate() to check that its state lasts a recreate. Each record screen's ad pager
 * must turn to its second page while awaited, which relies on the moving clock and real sleeping
 * set up by GiftTestCase.
 */
package com.cyvaza.qiuai.gift;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.gift.GiftMallActivity;
import com.cyvaza.qiuai.ui.activity.gift.MyReceiveActivity;
import com.cyvaza.qiuai.ui.activity.gift.MySendActivity;
import com.cyvaza.qiuai.ui.activity.home.ProfileActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J28: a received gift (MyReceiveActivity) and the sent ones (MySendActivity), each with its rotating ad pager,
 * and each kept when a rotation recreates it. */
public class GiftRecordsTest extends GiftTestCase {

    /** A gift from one user to the other, as the server records it; returns the giver's nickname. */
    static String give(int from, int to) {
        // Writes to the store directly, without the app, so the screens below only read the
        // result.
        Store store = server.store();
        MyGiftsTest.buyRose(from);
        // Gift id 1 is the rose bought just before.
        store.sendGift(store.user(from), store.user(to), 1);
        return store.user(from).nickname;
    }

    /** Opens the first gift of the my-gifts row with this title; returns the screen it opens. */
    android.content.Intent openRecord(String title) throws Exception {
        GiftMallActivity mall = start(GiftMallActivity.class);
        click(mall.findViewById(R.id.rl_my_gift));
        RecyclerView list = mall.findViewById(R.id.recycler_view);
        // The titled row must exist and hold at least one gift before its first child is clicked.
        await(() -> MyGiftsTest.row(list, title) != null && MyGiftsTest.row(list, title).getChildCount() > 0);
        click(MyGiftsTest.row(list, title).getChildAt(0));
        // The mall is finished once the record is clicked; the intent it started is still read
        // from it afterwards.
        mall.finish();
        return opened(mall);
    }

    /** The ad pager moves to the next of the two home-page ads within the wait. */
    void awaitRotation(ViewPager ads) throws Exception {
        // Page index 1 is the second of the two ads; the adapter must be set before the index
        // means anything.
        await(() -> ads.getAdapter() != null && ads.getCurrentItem() == 1);
    }

    @Test
    public void receivedGiftShowsGiverAndAnswers() throws Exception {
        // register returns the new uid as a string at index 0.
        int giver = Integer.parseInt(server.store().register("123456", "f")[0]);
        int uid = login("m");
        String name = give(giver, uid);
        // recreate() rebuilds the activity as a rotation does; the assertions below run on the new
        // instance.
        ActivityController<MyReceiveActivity> c = Robolectric.buildActivity(MyReceiveActivity.class, openRecord("我收到的礼物")).setup().recreate();
        MyReceiveActivity detail = c.get();
        assertEquals("玫瑰", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(name, ((TextView) detail.findViewById(R.id.tv_user_id)).getText().toString());
        awaitRotation(detail.findViewById(R.id.viewpager_ad));
        click(detail.findViewById(R.id.iv_avatar));
        assertEquals(ProfileActivity.class.getName(), opened(detail).getComponent().getClassName());
        click(detail.findViewById(R.id.tv_feedback));
        // Feedback opens a screen whose "id" extra must be the giver's uid.
        assertEquals(giver, opened(detail).getIntExtra("id", 0));
        // Destroying the controller ends the screen so it does not outlive the test.
        c.destroy();
    }

    @Test
    public void sentGiftsListTheReceivers() throws Exception {
        int uid = login("f");
        int other = Integer.parseInt(server.store().register("123456", "m")[0]);
        give(uid, other);
        ActivityController<MySendActivity> c = Robolectric.buildActivity(MySendActivity.class, openRecord("我送出的礼物")).setup().recreate();
        MySendActivity sent = c.get();
        RecyclerView list = sent.findViewById(R.id.recycler_view);
        // Exactly one row: the single gift this user sent.
        await(() -> list.getChildCount() == 1);
        assertEquals(server.store().user(other).nickname, ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals("玫瑰", ((TextView) list.getChildAt(0).findViewById(R.id.tv_gift_name)).getText().toString());
        awaitRotation(sent.findViewById(R.id.viewpager_ad));
        click(list.getChildAt(0).findViewById(R.id.tv_feedback));
        assertEquals(MailDetailActivity.class.getName(), opened(sent).getComponent().getClassName());
        click(list.getChildAt(0).findViewById(R.id.tv_send_gift));
        // Tapping send on the row closes the record screen.
        assertTrue(sent.isFinishing());
        c.destroy();
    }
}
