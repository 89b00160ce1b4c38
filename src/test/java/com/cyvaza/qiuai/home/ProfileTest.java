/*
 * Opens ProfileActivity the way a list tap does, by setting the static currentProfile to a
 * HomeData with the user's uid and name. It then checks the fields, photos, tags, favorite, the
 * paid details and writing. openProfile recreates the activity once the profile has loaded, so
 * every test runs against a recreated screen that must still show the profile. Tests change store
 * users before opening (paid flag, ext wanted-partner keys, extra tags), so the screen's first
 * load reflects those changes.
 */
package com.cyvaza.qiuai.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.home.ProfileActivity;
import com.cyvaza.qiuai.ui.activity.home.ShowBigImgFragment;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;
import com.cyvaza.qiuai.ui.dialog.DetailDialog;
import com.cyvaza.qiuai.ui.view.ReboundViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A profile opened from a list: what it shows, favorite, details, write. */
public class ProfileTest extends AppTestCase {

    /**
     * her is the store user behind the opened profile, and me is the logged-in man.
     */
    int me;
    Store.User her;
    ProfileActivity profile;

    /** Logs in a man and opens the profile of the given woman, as a list tap does. */
    void openProfile(int woman) throws Exception {
        me = login("m");
        // Picks the woman-th user with sex "f", so openProfile(0) opens the same user that the
        // first-woman lookups in the tests change. get() throws if there are too few women.
        her = server.store().users().stream().filter(u -> "f".equals(u.sex)).skip(woman).findFirst().get();
        ProfileActivity.currentProfile = new HomeData();
        ProfileActivity.currentProfile.setUid(her.uid);
        ProfileActivity.currentProfile.setName(her.nickname);
        // setup() runs the activity through create, start and resume. The wait for the nickname
        // and for no dialog keeps the recreate from happening before the profile has loaded.
        ActivityController<ProfileActivity> shown = Robolectric.buildActivity(ProfileActivity.class).setup();
        profile = shown.get();
        await(() -> text(R.id.tv_nickname).equals(her.nickname) && noDialogShown(profile));
        // Recreated as a rotation does once loaded: the screen keeps the profile.
        profile = shown.recreate().get();
        await(() -> text(R.id.tv_nickname).equals(her.nickname));
    }

    /**
     * Reads from the current profile field, so after the recreate it looks at the new activity.
     */
    String text(int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndZoomsAPhoto() throws Exception {
        // vip is the first woman, the same user that openProfile(0) opens. makePaid makes her VIP
        // icon show. The ext keys set a wanted age of 25–30, a height of 170 and an education code
        // of 4, which the screen shows as 本科.
        Store.User vip = server.store().users().stream().filter(u -> "f".equals(u.sex)).findFirst().get();
        makePaid(vip.uid);
        vip.ext.put("wQAgeMin", 25);
        vip.ext.put("wQAgeMax", 30);
        vip.ext.put("wQHeight", 170);
        vip.ext.put("wQEducation", 4);
        openProfile(0);
        assertEquals(String.valueOf(her.age), text(R.id.tv_age));
        assertEquals(String.valueOf(her.uid), text(R.id.tv_id));
        assertEquals("本科", text(R.id.tv_education));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.iv_isvip).getVisibility());
        // With fewer than six tags, all of her tags fit in the first row container.
        assertEquals(her.usedTags.size(), ((LinearLayout) profile.findViewById(R.id.ll_lab_container1)).getChildCount());
        assertTrue(text(R.id.tv_require).startsWith("25-30岁之间，身高170cm，学历本科"));
        assertEquals("照片(2张)", text(R.id.tv_photos));

        GridView grid = (GridView) profile.findViewById(R.id.profile_gridview);
        // The wait also requires the second cell to be enabled before it is clicked. Clicking
        // position 1 opens ShowBigImgFragment in android.R.id.content, with the pager on photo 1
        // of 2.
        await(() -> grid.getChildCount() == 2 && grid.getChildAt(1).isEnabled());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        idle();
        ShowBigImgFragment big = (ShowBigImgFragment) profile.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // getOverscrollView unwraps the inner ViewPager from the ReboundViewPager.
        ViewPager pager = (ViewPager) ((ReboundViewPager) big.getView().findViewById(R.id.viewpager_bigimg)).getOverscrollView();
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void sixOrMoreTagsFillTheFirstRowThenTheSecond() throws Exception {
        // The fifth woman gets seven extra tags. The assertion below expects 8, so she starts with
        // one, and the tags split as 5 in the first row and 3 in the second.
        server.store().users().stream().filter(u -> "f".equals(u.sex)).skip(4).findFirst().get().usedTags.addAll(Arrays.asList(1, 2, 3, 4, 5, 6, 7));
        openProfile(4);
        assertEquals(8, her.usedTags.size());
        assertEquals(5, ((LinearLayout) profile.findViewById(R.id.ll_lab_container1)).getChildCount());
        assertEquals(3, ((LinearLayout) profile.findViewById(R.id.ll_lab_container2)).getChildCount());
    }

    @Test
    public void favoriteSavesOnceAndASecondTapSendsNothing() throws Exception {
        openProfile(1);
        assertEquals(View.GONE, profile.findViewById(R.id.iv_isvip).getVisibility());
        assertEquals("未收藏", text(R.id.tv_save));
        click(profile.findViewById(R.id.ll_save));
        await(() -> "已收藏".equals(text(R.id.tv_save)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().user(me).favorites.contains(her.uid));

        ShadowToast.reset();
        // After the second tap, Thread.sleep(300) gives any request real time to finish and idle()
        // runs what it posted. No toast then means no save was reported.
        click(profile.findViewById(R.id.ll_save));
        Thread.sleep(300);
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsArePaidAndShowTheListForAPaidUser() throws Exception {
        // While unpaid, the detail tap opens the pay page for item=detail with my uid in the URL.
        openProfile(2);
        click(profile.findViewById(R.id.ll_detail));
        Intent pay = opened(profile);
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(server.getUrl() + "pay?uid=" + me + "&item=detail", WebViewActivity.url);

        makePaid(me);
        click(profile.findViewById(R.id.ll_detail));
        // A one-element array lets the lambda store the found dialog, because lambdas can only
        // capture effectively final locals.
        DetailDialog[] dialog = new DetailDialog[1];
        await(() -> (dialog[0] = (DetailDialog) profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DetailDialog).findFirst().orElse(null)) != null);
        RecyclerView rows = (RecyclerView) dialog[0].getDialog().findViewById(R.id.rl_quick_msg);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("昵称：" + her.nickname, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_quick_msg)).getText().toString());
    }

    @Test
    public void writeOpensTheChatWithQuickMessages() throws Exception {
        // Write opens MailDetailActivity with her uid in the "id" extra, and sets the static
        // chatName and five quickMessages.
        openProfile(3);
        click(profile.findViewById(R.id.ll_recognize));
        Intent chat = opened(profile);
        assertEquals(MailDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(her.uid, chat.getIntExtra("id", -1));
        assertEquals(her.nickname, MailDetailActivity.chatName);
        assertEquals(5, MailDetailActivity.quickMessages.size());
    }
}
