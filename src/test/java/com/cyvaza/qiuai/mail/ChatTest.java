/*
 * Exercises MailDetailActivity between a logged-in user and a newly registered partner of the
 * other sex. openChat must run before startChat, and a test can put letters into the store between
 * the two so that the screen's first load shows them. startChat launches the screen with the
 * partner's uid in the "id" extra. herLetters reads the store's conversation between the two users
 * as opened for the partner. Rows are found through MessagesTabTest.row, which lays the list out
 * first.
 */
package com.cyvaza.qiuai.mail;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaza.qiuai.App;
import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat screen: writing, quick messages, a refused send, and a paid letter. */
public class ChatTest extends AppTestCase {
    /**
     * other is the partner's uid, and shown keeps the controller so that a test can recreate the
     * activity.
     */
    int me, other;
    ActivityController<MailDetailActivity> shown;
    MailDetailActivity chat;
    RecyclerView list;

    private void openChat(String sex) throws Exception {
        me = login(sex);
        // register returns a String array whose first element is the new uid.
        other = Integer.parseInt(server.store().register("123456", "m".equals(sex) ? "f" : "m")[0]);
    }

    private void startChat() throws Exception {
        // The screen's title is expected to be built from this name: "与用户" + name + "聊天".
        MailDetailActivity.chatName = "用户" + other;
        shown = Robolectric.buildActivity(MailDetailActivity.class, new Intent(App.context, MailDetailActivity.class).putExtra("id", other)).setup();
        chat = shown.get();
        list = chat.findViewById(R.id.rv_mail_detail);
        // A non-null static quickMessages marks the screen's load as done.
        await(() -> MailDetailActivity.quickMessages != null);
    }

    private List<Store.Letter> herLetters() {
        Store s = server.store();
        return s.openConversation(s.user(other), s.user(me));
    }

    private void send(String text) {
        ((EditText) chat.findViewById(R.id.et_mail_input)).setText(text);
        click(chat.findViewById(R.id.iv_mail_send));
    }

    @Test
    public void writesALetterAndAQuickMessageThatReachTheOtherUser() throws Exception {
        openChat("m");
        startChat();
        assertEquals("与用户" + other + "聊天", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // An empty input only shows a toast and adds no row.
        send("");
        assertEquals("输入消息为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());

        send("周末一起去看电影吧");
        await(() -> herLetters().size() == 1);
        View row = MessagesTabTest.row(list, 0);
        // The sent letter's row shows no spinner and no error icon once the store holds the
        // letter.
        await(() -> row.findViewById(R.id.pb_msg_send).getVisibility() == View.GONE);
        assertEquals(View.GONE, row.findViewById(R.id.iv_send_error).getVisibility());
        assertEquals("周末一起去看电影吧", ((TextView) row.findViewById(R.id.tv_send_mail)).getText().toString());
        // A rotation recreates the screen: it keeps its partner and shows the letter again.
        await(() -> noDialogShown(chat));
        chat = shown.recreate().get();
        list = chat.findViewById(R.id.rv_mail_detail);
        await(() -> list.getAdapter().getItemCount() == 1 && noDialogShown(chat));
        assertEquals("与用户" + other + "聊天", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());

        click(chat.findViewById(R.id.iv_mail_quick));
        // The quick-message dialog is looked up by the tag "", the tag under which it was shown.
        DialogFragment quick = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView items = quick.getDialog().findViewById(R.id.rl_quick_msg);
        click(MessagesTabTest.row(items, 0));
        await(() -> herLetters().size() == 2);
        // The second row's text must equal the second letter in the store, which shows that the
        // tapped quick message was sent as it is.
        assertEquals(((TextView) MessagesTabTest.row(list, 1).findViewById(R.id.tv_send_mail)).getText().toString(), herLetters().get(1).message);
        // the other user's mail list holds the conversation
        assertEquals(me, server.store().conversations(server.store().user(other)).get(0).from);
    }

    @Test
    public void aRefusedSendShowsTheErrorIconAndOpensThePayPage() throws Exception {
        openChat("m");
        startChat();
        // Three spaces still produce a row, unlike an empty input, but no letter reaches the
        // store. The row shows the error icon and the pay page opens for item=letter.
        send("   ");
        View row = MessagesTabTest.row(list, 0);
        await(() -> row.findViewById(R.id.iv_send_error).getVisibility() == View.VISIBLE);
        assertTrue(herLetters().isEmpty());
        assertEquals(WebViewActivity.class.getName(), opened(chat).getComponent().getClassName());
        assertTrue(WebViewActivity.url.endsWith("item=letter"));

        // The next letter redraws the list: the refused one keeps its error icon and is not sent again.
        send("你好");
        await(() -> herLetters().size() == 1 && MessagesTabTest.row(list, 1).findViewById(R.id.pb_msg_send).getVisibility() == View.GONE);
        // Thread.sleep(300) and idle() give a resend real time to happen. The refused row must
        // keep its error icon, and no further screen is started.
        Thread.sleep(300);
        idle();
        assertEquals(View.VISIBLE, MessagesTabTest.row(list, 0).findViewById(R.id.iv_send_error).getVisibility());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void aPaidLetterShowsItsStartUntilTheReaderIsPaid() throws Exception {
        // A woman is logged in this time, and the man's letter is put in the store before the
        // screen starts.
        openChat("f");
        Store s = server.store();
        s.sendLetter(s.user(other), s.user(me), null, "我很喜欢你的照片");
        startChat();
        await(() -> list.getAdapter().getItemCount() == 1);
        View row = MessagesTabTest.row(list, 0);
        // Until the reader is paid, only the start of the letter shows: the first four characters
        // followed by "...".
        assertEquals("我很喜欢...", ((TextView) row.findViewById(R.id.tv_receive_lefttext)).getText().toString());
        click(row);
        Intent pay = opened(chat);
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(WebViewActivity.url.endsWith("item=letter"));

        // After makePaid, a tap on the same row reveals the full text.
        makePaid(me);
        click(row);
        await(() -> "我很喜欢你的照片".equals(((TextView) MessagesTabTest.row(list, 0).findViewById(R.id.tv_receive_lefttext)).getText().toString()));
    }
}
