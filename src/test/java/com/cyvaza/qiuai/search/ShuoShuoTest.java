/*
 * Starts the moments feed with no login and checks that its adapter holds more than two items and
 * that at least one row is laid out.
 */
package com.cyvaza.qiuai.search;

import android.support.v7.widget.RecyclerView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.search.ShuoShuoActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** J53: the moments feed starts and lists its posts. */
public class ShuoShuoTest extends AppTestCase {

    @Test
    public void feedListsItsPosts() {
        ShuoShuoActivity activity = start(ShuoShuoActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter().getItemCount() > 2);
        assertTrue(list.getChildCount() > 0);
    }
}
