/*
 * Opens the heart-moment cards for two store users handed in through the Intent, as callers pass a
 * list of HomeData under "homeDatas". Tapping hello on the top card must leave a letter from the
 * logged-in user to that card's user in the store. Tapping the heart shows HeartDialogFragment,
 * whose button must open a chat with that same user.
 */
package com.cyvaza.qiuai.zone;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.App;
import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;
import com.cyvaza.qiuai.ui.activity.mine.BeckoningActivity;
import com.cyvaza.qiuai.ui.dialog.HeartDialogFragment;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** J51: heart-moment cards: hello to the top card's user, and the heart dialog opening the chat. */
public class BeckoningTest extends AppTestCase {

    @Test
    public void saysHelloAndOpensChatFromTheHeartDialog() throws Exception {
        final int me = login("m");
        ArrayList<HomeData> people = new ArrayList<>();
        // Users 10001 and 10002 are read from the store, so they must already exist in it; only
        // uid and name are filled in.
        for (int uid : new int[]{10001, 10002}) {
            HomeData data = new HomeData();
            data.setUid(uid);
            data.setName(server.store().user(uid).nickname);
            people.add(data);
        }
        final BeckoningActivity activity = start(BeckoningActivity.class,
                new Intent(App.context, BeckoningActivity.class).putExtra("homeDatas", people));
        ViewGroup cards = (ViewGroup) activity.findViewById(R.id.swipe_view);
        // The top card is the view group's last child, which is drawn over the others.
        View top = cards.getChildAt(cards.getChildCount() - 1);

        click(top.findViewById(R.id.iv_heart_hi));
        // Waits until the store holds any letter from this user to 10001; other letters are
        // ignored.
        await(() -> {
            for (Store.Letter letter : server.store().letters()) {
                if (letter.from == me && letter.to == 10001) return true;
            }
            return false;
        });

        click(top.findViewById(R.id.iv_send_heart));
        // The heart dialog is searched among the activity's fragments by type; if several match,
        // the last one is used.
        DialogFragment heart = null;
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HeartDialogFragment) heart = (DialogFragment) fragment;
        }
        click(heart.getDialog().findViewById(R.id.tv_beckoning));
        Intent chat = opened(activity);
        assertEquals(MailDetailActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened for the top card's user, passed as the int extra "id".
        assertEquals(10001, chat.getIntExtra("id", 0));
    }
}
