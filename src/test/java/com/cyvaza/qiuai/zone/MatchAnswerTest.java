/*
 * Answers a question card and checks the earned tag and the list of users whose answers match.
 * Every other user is given tags 1 to 8 first, so the match list is longer than the screen and its
 * cells get reused. The final loop scrolls through all positions and checks that only the greeted
 * match, at position 0, shows the greeted icon.
 */
package com.cyvaza.qiuai.zone;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.mine.MatchAnswerActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J48: a question card, an answer, the earned tag and the users whose answers match. */
public class MatchAnswerTest extends AppTestCase {

    @Test
    public void answerEarnsTagAndListsMatches() throws Exception {
        int uid = login("m");
        // Every woman shares every tag, so the matches fill more than a screen.
        server.store().others(server.store().user(uid)).forEach(u -> u.usedTags.addAll(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8)));
        final MatchAnswerActivity activity = startBeforeReplies(MatchAnswerActivity.class);
        final ViewGroup cards = (ViewGroup) activity.findViewById(R.id.swipe_view);
        await(() -> cards.getChildCount() > 0);
        // The top card is the view group's last child.
        View card = cards.getChildAt(cards.getChildCount() - 1);
        assertTrue(((TextView) card.findViewById(R.id.tv_question)).getText().length() > 0);

        click(card.findViewById(R.id.tv_submit));
        // Submitting with no answer chosen only shows a toast.
        assertEquals("请先选择答案哦", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        RadioGroup answers = (RadioGroup) card.findViewById(R.id.radioGroup);
        ((RadioButton) answers.getChildAt(0)).setChecked(true);
        click(card.findViewById(R.id.tv_submit));
        final View result = activity.findViewById(R.id.ll_match_result);
        await(() -> result.getVisibility() == View.VISIBLE);
        // One answer earns exactly one tag in the store.
        assertEquals(1, server.store().user(uid).haveTags.size());

        // Greeting the first match marks its cell; cells reused for other matches don't carry the mark.
        RecyclerView matches = activity.findViewById(R.id.recycler_view);
        await(() -> matches.getChildCount() > 0);
        ImageView hi = matches.getChildAt(0).findViewById(R.id.iv_item_header_hi);
        click(hi);
        // The greeted cell switches its icon to icon_hi_pre once the hello has gone through.
        await(() -> shadowOf(hi.getDrawable()).getCreatedFromResId() == R.mipmap.icon_hi_pre);
        int last = matches.getAdapter().getItemCount() - 1;
        // Each step scrolls to the next position and checks every visible cell, so recycled cells
        // are checked after they are rebound to other matches.
        for (int p = 1; p <= last; p++) {
            matches.scrollToPosition(p);
            idle();
            for (int i = 0; i < matches.getChildCount(); i++) {
                View cell = matches.getChildAt(i);
                ImageView icon = cell.findViewById(R.id.iv_item_header_hi);
                // Only position 0 was greeted; any other cell showing icon_hi_pre kept a mark from
                // its earlier use.
                boolean greeted = matches.getChildAdapterPosition(cell) == 0;
                assertEquals(greeted, shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_hi_pre);
            }
        }
    }
}
