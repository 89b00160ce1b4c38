/*
 * Logs in a user, gives the store "4,2" for that user and opens the tag screen, waiting until its
 * list has an adapter and two rows. Saving with no tag picked only toasts. Picking the second row
 * and saving closes the screen, and the store's used tags are then just 2.
 */
package com.cyvaza.qiuai.zone;

import android.support.v7.widget.RecyclerView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.mine.MyTagActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** J49: the owned tags; showing one of them is saved, saving none gets the code's message. */
public class MyTagTest extends AppTestCase {

    @Test
    public void showsOwnedTagsAndSavesTheLitOne() throws Exception {
        int uid = login("f");
        server.store().answer(server.store().user(uid), "4,2");
        final MyTagActivity activity = startBeforeReplies(MyTagActivity.class);
        final RecyclerView tags = (RecyclerView) activity.findViewById(R.id.recycler_view);
        await(() -> tags.getAdapter() != null && tags.getChildCount() == 2);

        // Pressed before any row is picked, so the latest toast must be the screen's prompt to
        // choose a tag.
        click(activity.findViewById(R.id.tv_save));
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());

        click(tags.getChildAt(1).findViewById(R.id.tv_tag));
        click(activity.findViewById(R.id.tv_save));
        // Waiting for the screen to finish puts the store read after the save has gone through.
        await(activity::isFinishing);
        assertEquals(Arrays.asList(2), Arrays.asList(server.store().user(uid).usedTags.toArray()));
    }
}
