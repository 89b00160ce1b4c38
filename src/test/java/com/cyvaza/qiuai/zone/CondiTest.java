/*
 * Opens the partner conditions list, waits until the height row shows the user's current value,
 * picks a new height and checks that saving stores it and closes the screen.
 */
package com.cyvaza.qiuai.zone;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.mine.CondiActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J46: partner conditions show the user's and save a picked height. */
public class CondiTest extends AppTestCase {

    @Test
    public void picksAndSavesPartnerHeight() throws Exception {
        int uid = login("f");
        final CondiActivity activity = startBeforeReplies(CondiActivity.class);
        final RecyclerView rows = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Row 1 is the height row; its text is empty until the conditions load.
        await(() -> ((TextView) rows.getChildAt(1).findViewById(R.id.tv_search_cond)).getText().length() > 0);

        click(rows.getChildAt(1));
        // Picker index 10 is expected to show as 150cm.
        pick(10);
        assertEquals("150cm", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_search_cond)).getText().toString());
        click(activity.findViewById(R.id.tv_save));
        await(activity::isFinishing);
        // The partner height is stored in ext under "wQHeight", a different key than the user's
        // own height.
        assertEquals(Integer.valueOf(150), server.store().user(uid).ext.get("wQHeight"));
    }
}
