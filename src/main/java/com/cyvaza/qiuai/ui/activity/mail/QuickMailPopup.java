/*
 * Quick-message dialog for a conversation: tapping an entry closes the dialog and adds the chosen
 * entry's text to the conversation with toUuid through addLocalMessage.
 */
package com.cyvaza.qiuai.ui.activity.mail;

import android.view.View;

import com.cyvaza.qiuai.data.bean.QuickMailData;
import com.cyvaza.qiuai.ui.dialog.QuickMsgDialog;

public class QuickMailPopup extends QuickMsgDialog {

    final MailDetailActivity activity;

    QuickMailPopup(MailDetailActivity activity) {

        this.activity = activity;
    }


    @Override
    protected void onItemClick(View v, int pos) {

        dismiss();

        // messages comes from QuickMsgDialog and holds QuickMailData entries here, with pos
        // indexing the tapped one; the entry's id is stored as text in otherAvatar and passed
        // along with the message.
        activity.otherAvatar = String.valueOf(((QuickMailData) messages.get(pos)).getId());
        activity.addLocalMessage(activity.toUuid, activity.otherAvatar, ((QuickMailData) messages.get(pos)).getQuickMail());
    }
}
