/*
 * Covers the my-gifts tab of the gift mall and SendGiftActivity. The static helpers buyRose and
 * row are shared with the records test: buyRose gives a user a rose straight in the store, and row
 * finds a titled section's inner list. Other tests check that a mall destroyed while its box loads
 * takes the late reply, that a recycled row keeps its newest gift's picture when an earlier
 * download ends, and that an empty box leads to the mall tab.
 */
package com.cyvaza.qiuai.gift;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.c.c_2;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailSubBean;
import com.cyvaza.qiuai.data.bean.SendRecData;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.stub.StubServer;
import com.cyvaza.qiuai.ui.activity.gift.GiftMallActivity;
import com.cyvaza.qiuai.ui.activity.gift.MySendActivity;
import com.cyvaza.qiuai.ui.activity.gift.SendGiftActivity;
import com.cyvaza.qiuai.ui.dialog.SendDialogFragment;
import com.cyvaza.qiuai.ui.fragment.GiftMallFragment;
import com.cyvaza.qiuai.ui.holder.GiftRecordViewHolder;
import com.cyvaza.qiuai.ui.holder.GiftSendViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J26 my gifts and J27 sending one: the third tab of the gift mall and SendGiftActivity. */
public class MyGiftsTest extends GiftTestCase {

    /** Gives uid one bought gift (a rose) as a purchase on the server would. */
    static void buyRose(int uid) {
        Store store = server.store();
        // 10 coins is the rose's price, so the purchase uses them all.
        giveCoins(uid, 10);
        // Gift id 1 is the rose.
        store.buyGift(store.user(uid), 1);
    }

    /**
     * Scans only the rows already laid out as child views, so it returns null until the section
     * with this title is bound.
     */
    static RecyclerView row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row's title names its section; the nested recycler in that row holds the section's
            // gifts.
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                return row.findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    GiftMallActivity myGifts() throws Exception {
        GiftMallActivity mall = start(GiftMallActivity.class);
        click(mall.findViewById(R.id.rl_my_gift));
        return mall;
    }

    @Test
    public void sendsAGiftFromTheBoxToAUser() throws Exception {
        int uid = login("m");
        buyRose(uid);
        GiftMallActivity mall = myGifts();
        RecyclerView list = mall.findViewById(R.id.recycler_view);
        await(() -> row(list, "我的礼物箱") != null && row(list, "我的礼物箱").getChildCount() > 0);
        View rose = row(list, "我的礼物箱").getChildAt(0);
        assertEquals("玫瑰", ((TextView) rose.findViewById(R.id.tv_name)).getText().toString());
        // Send opens SendGiftActivity for this gift.
        click(rose.findViewById(R.id.tv_send_gift));

        Intent next = opened(mall);
        assertEquals(SendGiftActivity.class.getName(), next.getComponent().getClassName());
        // Recreated as a rotation does: the screen keeps the gift to send.
        SendGiftActivity send = Robolectric.buildActivity(SendGiftActivity.class, next).setup().recreate().get();
        RecyclerView users = send.findViewById(R.id.recyclerview_collection_people);
        // The user list comes from the server; at least one row must be bound before it is
        // clicked.
        await(() -> users.getChildCount() > 0);
        click(users.getChildAt(0).findViewById(R.id.iv_user_sayhello));
        await(() -> send.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SendDialogFragment));
        // One more second of clock lets the screen finish after the send dialog has shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(send.isFinishing());

        // The last record in the store is the one just made.
        Store.GiftRecord sent = server.store().giftRecords().get(server.store().giftRecords().size() - 1);
        assertEquals(uid, sent.from);
        // The only gift is gone from the box once it has been sent.
        assertEquals(0, server.store().giftBox(uid).size());
        // The box is read again: the sent gift now shows among the sent ones.
        await(() -> row(list, "我送出的礼物") != null && row(list, "我送出的礼物").getChildCount() > 0);
        click(row(list, "我送出的礼物").getChildAt(0));
        assertEquals(MySendActivity.class.getName(), opened(mall).getComponent().getClassName());
        mall.finish();
    }

    /** The user leaves the gift mall while the box is still loading: its answer comes to a closed screen. */
    @Test
    public void leavingBeforeTheBoxArrives() throws Exception {
        login("m");
        org.robolectric.android.controller.ActivityController<GiftMallActivity> c;
        // While this lock is held, any server code that takes the store's lock waits, so the
        // screen is torn down before such a reply can be made.
        synchronized (server.store()) {
            c = Robolectric.buildActivity(GiftMallActivity.class).setup();
            click(c.get().findViewById(R.id.rl_my_gift));
            // 300 ms gives the box request time to be sent before the screen is destroyed.
            Thread.sleep(300);
            idle();
            c.pause().stop().destroy();
        }
        // About 2 s of idling (100 × 20 ms) lets the late reply reach the destroyed screen; the
        // test passes if nothing throws.
        for (int i = 0; i < 100; i++) {
            idle();
            Thread.sleep(20);
        }
    }

    /** A row bound to another gift (the list recycles it) keeps that gift's picture when the earlier download ends. */
    @Test
    public void aRowReboundWhileItsPictureDownloadsKeepsTheNewGiftsPicture() throws Exception {
        login("m");
        GiftMallActivity mall = start(GiftMallActivity.class);
        // m3 is put in the cache before any binding, so only m1 and m2 have to be downloaded.
        String cached = server.getUrl() + "img/m3.png";
        // The cache file is named with c_2.a of the URL, the same naming the loop below waits on
        // for m1 and m2.
        Files.write(new File(mall.getCacheDir(), c_2.a(cached)).toPath(), new byte[]{1});
        GiftMailSubBean now = new GiftMailSubBean();
        now.setGiftUrl(cached);
        SendRecData record = new SendRecData();
        record.setMoneyProductGift("{\"giftName\":\"玫瑰\",\"giftUrl\":\"" + cached + "\"}");

        GiftSendViewHolder box = new GiftSendViewHolder(LayoutInflater.from(mall).inflate(R.layout.item_my_gift_item1, null));
        GiftMailSubBean before = new GiftMailSubBean();
        before.setGiftUrl(server.getUrl() + "img/m1.png");
        // Binding m1 and then m3 makes a recycled row: the m1 download is still running while the
        // row already shows m3.
        box.bind(before, false);
        box.bind(now, false);
        GiftRecordViewHolder sent = new GiftRecordViewHolder(LayoutInflater.from(mall).inflate(R.layout.item_my_gift_item2, null));
        SendRecData earlier = new SendRecData();
        earlier.setMoneyProductGift("{\"giftName\":\"玫瑰\",\"giftUrl\":\"" + server.getUrl() + "img/m2.png\"}");
        // The same for the sent-gift holder, with m2 first and then the cached m3.
        sent.bind(earlier, false, "我收到的礼物", null);
        sent.bind(record, false, "我收到的礼物", null);

        // The pictures shown for m3 are kept to compare once the old downloads have ended.
        Drawable[] shown = {image(box.itemView), image(sent.itemView)};
        for (String name : new String[]{"m1.png", "m2.png"}) {
            File file = new File(mall.getCacheDir(), c_2.a(server.getUrl() + "img/" + name));
            // A download is complete once its cache file is as long as the stub server's resource
            // of the same name.
            long size = new File(StubServer.class.getResource(name).toURI()).length();
            await(() -> file.length() == size);
        }
        // 300 ms more lets the finished downloads post to the main thread before idle runs them.
        Thread.sleep(300);
        idle();
        // The drawable must be the very same object, not replaced by the picture of m1 or m2.
        assertSame(shown[0], image(box.itemView));
        assertSame(shown[1], image(sent.itemView));
        mall.finish();
    }

    static Drawable image(View row) {
        return ((ImageView) row.findViewById(R.id.iv_gift)).getDrawable();
    }

    @Test
    public void withNoGiftsSelectGiftSwitchesToTheMall() throws Exception {
        login("f");
        GiftMallActivity mall = myGifts();
        View none = mall.findViewById(R.id.ll_no_result);
        // The empty-result view shows once the box has loaded with nothing in it.
        await(() -> none.getVisibility() == View.VISIBLE);
        click(mall.findViewById(R.id.tv_sel_gift));
        assertTrue(mall.findViewById(R.id.tv_gift_mall).isSelected());
        // The mall tab's fragment now fills the frame.
        assertTrue(mall.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof GiftMallFragment);
        mall.finish();
    }
}
