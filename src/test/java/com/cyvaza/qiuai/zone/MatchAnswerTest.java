package com.cyvaza.qiuai.zone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.mine.MatchAnswerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J48: a question card, an answer, the earned tag and the users whose answers match. */
public class MatchAnswerTest extends AppTestCase {

    @Test
    public void answerEarnsTagAndListsMatches() throws Exception {
        int uid = login("m");
        final MatchAnswerActivity activity = startBeforeReplies(MatchAnswerActivity.class);
        final ViewGroup cards = (ViewGroup) activity.findViewById(R.id.swipe_view);
        await(() -> cards.getChildCount() > 0);
        View card = cards.getChildAt(cards.getChildCount() - 1);
        assertTrue(((TextView) card.findViewById(R.id.tv_question)).getText().length() > 0);

        click(card.findViewById(R.id.tv_submit));
        assertEquals("请先选择答案哦", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        RadioGroup answers = (RadioGroup) card.findViewById(R.id.radioGroup);
        ((RadioButton) answers.getChildAt(0)).setChecked(true);
        click(card.findViewById(R.id.tv_submit));
        final View result = activity.findViewById(R.id.ll_match_result);
        await(() -> result.getVisibility() == View.VISIBLE);
        assertEquals(1, server.store().user(uid).haveTags.size());
    }
}
