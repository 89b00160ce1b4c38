/*
 * Tests the Mine tab of MainActivity. Once the ad image is visible, the header must show the
 * store's nickname, the uid, the age prefix and the ordinary-member grade. The sign-in row must
 * sign once and afterwards report already signed. The sign test relies on order:
 * SignDialog.getInstance is captured before the first tap so its closing can be awaited. A second
 * MainActivity is then destroyed while the store's lock is held, so its query is only answered
 * after it is gone.
 */
package com.cyvaza.qiuai.mine;

import android.view.View;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.dialog.SignDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J29 the Mine tab's header and ad slot; J30 the daily sign-in. */
public class MineTabTest extends AppTestCase {

    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsMyInfoAndAd() throws Exception {
        int uid = login("m");
        Store.User me = server.store().user(uid);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_mine));
        View ad = main.findViewById(R.id.iv_ad_mine);
        await(() -> ad.getVisibility() == View.VISIBLE);
        assertEquals(me.nickname, text(main, R.id.tv_nick_name));
        assertEquals(String.valueOf(uid), text(main, R.id.tv_user_id));
        // The message argument prints the whole base-info text if the age prefix is missing.
        assertTrue(text(main, R.id.tv_user_base_info), text(main, R.id.tv_user_base_info).startsWith(me.age + "岁|"));
        assertEquals(main.getString(R.string.mine_ordinary_member), text(main, R.id.tv_membership_grade));
    }

    static String signText() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Returns an empty string when there is no dialog or the latest one has no sign content
        // view, so polling can call it before the dialog appears.
        return d == null || d.findViewById(R.id.tv_sign_content) == null ? "" : ((TextView) d.findViewById(R.id.tv_sign_content)).getText().toString();
    }

    @Test
    public void signsInOncePerDay() throws Exception {
        int uid = login("f");
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_mine));
        idle();
        SignDialog dialog = SignDialog.getInstance();
        click(main.findViewById(R.id.rl_sign));
        // Both conditions must hold before moving on: the store's answer to sign with "0" for this
        // user, and the dialog's success text.
        await(() -> server.store().sign(server.store().user(uid), "0") && signText().equals("签到成功"));
        assertEquals(main.getString(R.string.mine_already_sign), text(main, R.id.tv_sign));
        await(() -> !dialog.isAdded()); // SignTask closes it after a second

        // A screen closed before the server's answer to Act=0 comes lets the answer go.
        ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
        // Holding the store's lock keeps the server from answering while the tab is opened and the
        // screen destroyed, so the answer arrives only after the screen is gone.
        synchronized (server.store()) {
            click(closed.get().findViewById(R.id.ll_mine));
            closed.pause().stop().destroy();
        }

        // The next start asks the server (Act=0), which tells it the user signed today.
        MainActivity again = start(MainActivity.class);
        click(again.findViewById(R.id.ll_mine));
        await(() -> text(again, R.id.tv_sign).equals(again.getString(R.string.mine_already_sign)));
        click(again.findViewById(R.id.rl_sign));
        // Not awaited, because the already-signed state came from the query on start. The dialog
        // must show that text right after the tap.
        assertEquals(again.getString(R.string.mine_already_sign), signText());
        await(() -> !dialog.isAdded());
    }
}
