/*
 * Opens the complete-profile screen, waits for its content to load and checks that it shows the
 * store's nickname. It then sets a new nickname through a dialog and a height through the picker,
 * saves, and checks both the store record and the refreshed name on screen.
 */
package com.cyvaza.qiuai.zone;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.mine.CompleteActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J45: the complete-profile screen shows the user and saves a new nickname with a height. */
public class CompleteTest extends AppTestCase {

    @Test
    public void showsUserAndSavesNicknameAndHeight() throws Exception {
        int uid = login("m");
        final CompleteActivity activity = start(CompleteActivity.class);
        // The root view becomes visible only after the user's data has loaded.
        await(() -> activity.findViewById(R.id.root_view).getVisibility() == View.VISIBLE);
        assertEquals(server.store().user(uid).nickname,
                ((TextView) activity.findViewById(R.id.tv_nick_name)).getText().toString());

        click(activity.findViewById(R.id.rl_name));
        // The nickname dialog is taken as the fragment manager's last fragment, the one just
        // shown.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1);
        ((EditText) dialog.getDialog().findViewById(R.id.et_nick_name)).setText("新名字");
        click(dialog.getDialog().findViewById(R.id.btn_confirm));
        click(activity.findViewById(R.id.rl_height));
        // Picker index 12 is expected to show as 152cm.
        pick(12);
        assertEquals("152cm", ((TextView) activity.findViewById(R.id.tv_height)).getText().toString());
        click(activity.findViewById(R.id.tv_save));
        await(() -> "新名字".equals(server.store().user(uid).nickname));
        // The height is stored in the user's ext map under "wHeight" as an int.
        assertEquals(152, (int) server.store().user(uid).ext.get("wHeight"));
        // The screen shows the new name only after it reloads from the server.
        await(() -> "新名字".equals(((TextView) activity.findViewById(R.id.tv_nick_name)).getText().toString()));
    }
}
