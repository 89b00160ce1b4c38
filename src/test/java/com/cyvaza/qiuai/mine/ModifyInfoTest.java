/*
 * Walks the edit-profile flow from the Mine tab. ModifyUserInfoActivity is started with the intent
 * MainActivity fired, the nickname dialog is fed blank, too-long and valid input, and the height
 * row is set through the bottom picker. Store fields are polled after each change. The screen's
 * result code is then delivered back to main, whose header must show the new nickname and height.
 */
package com.cyvaza.qiuai.mine;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.ProfileData;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.activity.mine.ModifyUserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J31 editing my info from the Mine tab: the nickname dialog with its own checks, a picker row, the header after. */
public class ModifyInfoTest extends AppTestCase {

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editsNicknameAndHeightThenHeaderShowsThem() throws Exception {
        Store.User me = server.store().user(login("m"));
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_mine));
        click(main.findViewById(R.id.iv_modify_personal_data));
        Intent request = opened(main);
        ModifyUserInfoActivity edit = start(ModifyUserInfoActivity.class, request);
        assertEquals(me.nickname, text(edit, R.id.tv_nick_name_content));

        click(edit.findViewById(R.id.rl_nickname));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = (EditText) dialog.findViewById(R.id.et_nick_name);
        // Input made only of spaces must count as empty.
        input.setText("  ");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // Eleven characters, one more than the ten the toast names as the limit.
        input.setText("一二三四五六七八九十一");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("昵称不能超过10个汉字", ShadowToast.getTextOfLatestToast());
        input.setText("新名字");
        click(dialog.findViewById(R.id.btn_confirm));
        await(() -> "新名字".equals(me.nickname));

        click(edit.findViewById(R.id.rl_height));
        // Chooses index 5 on the picker. ProfileData list 1 gives both the name the row must show
        // at index 5 and the code the store must hold.
        pick(5);
        String height = ProfileData.getInstance().getNames(1).get(5).toString();
        assertEquals(height, text(edit, R.id.tv_height_value));
        await(() -> String.valueOf(me.ext.get("wHeight")).equals(ProfileData.getInstance().getCodeAt(1, 5)));

        // Back on the Mine tab with the screen's result, the header shows the new values.
        await(() -> shadowOf(edit).getResultCode() == 6100);
        // the screen reads my info again after each change; the tab shows what that read brought
        await(() -> String.valueOf(com.cyvaza.qiuai.data.CurrentUser.getUser().getwHeight()).equals(ProfileData.getInstance().getCodeAt(1, 5)));
        // Delivered only after CurrentUser holds the new height, so the header refresh this
        // triggers reads the updated data.
        shadowOf(main).receiveResult(request, shadowOf(edit).getResultCode(), null);
        idle();
        assertEquals("新名字", text(main, R.id.tv_nick_name));
        // Base info starts with the age, then the height, each followed by a bar.
        await(() -> text(main, R.id.tv_user_base_info).startsWith(me.age + "岁|" + height + "|"));
    }
}
