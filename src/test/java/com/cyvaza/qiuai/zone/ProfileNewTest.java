/*
 * Fills user 10001's ext map with wanted-partner values, then opens that user's profile as an
 * unpaid viewer. It checks the name and the condition sentence built from those values, and that
 * the online row opens the web page at the server's pay URL. After makePaid and refreshMyInfo, a
 * second profile screen must come to show an online status containing "在线". open fills the static
 * homeData the screen is started with, then waits for its root view to become visible.
 */
package com.cyvaza.qiuai.zone;

import android.view.View;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.home.ProfileNewActivity;

import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13: the other version's profile; online status is for VIPs, others get the pay page. */
public class ProfileNewTest extends AppTestCase {

    @Test
    public void showsProfileAndGatesOnlineStatus() throws Exception {
        int me = login("m");
        // ext is changed in place before any screen opens, so the profile loads these values.
        Map<String, Integer> wanted = server.store().user(10001).ext;
        wanted.put("wQAgeMin", 25);
        wanted.put("wQAgeMax", 30);
        wanted.put("wQHeight", 170);
        wanted.put("wQEducation", 4);
        wanted.put("wIncome", 3);
        final ProfileNewActivity unpaid = open(10001);
        assertEquals(server.store().user(10001).nickname,
                ((TextView) unpaid.findViewById(R.id.tv_name)).getText().toString());
        // Traced from the values above: 25 and 30 give the age range, 170 the height, education 4
        // shows as 本科 and income 3 as 5000-8000元.
        assertEquals("年龄：25-30岁之间，身高170cm，学历本科，收入5000-8000元",
                ((TextView) unpaid.findViewById(R.id.tv_condition)).getText().toString());
        click(unpaid.findViewById(R.id.ll_online));
        assertEquals(WebViewActivity.class.getName(), opened(unpaid).getComponent().getClassName());
        assertTrue(WebViewActivity.url.startsWith(server.getUrl() + "pay"));

        makePaid(me);
        // The paid state is set in the store and then reloaded into the app before the second
        // screen opens.
        refreshMyInfo();
        final ProfileNewActivity vip = open(10001);
        final TextView online = (TextView) vip.findViewById(R.id.tv_online);
        await(() -> online.getText().toString().contains("在线"));
    }

    private ProfileNewActivity open(int uid) throws Exception {
        // A fresh HomeData on each call, since the static field outlives the previous activity.
        ProfileNewActivity.homeData = new HomeData();
        ProfileNewActivity.homeData.setUid(uid);
        ProfileNewActivity.homeData.setName(server.store().user(uid).nickname);
        final ProfileNewActivity activity = start(ProfileNewActivity.class);
        await(() -> activity.findViewById(R.id.root).getVisibility() == View.VISIBLE);
        return activity;
    }
}
