/*
 * Opens the credit grade screen, waits for its data and checks the user's name, photo count and
 * phone label against the store. Its profile row must open the complete-profile screen.
 */
package com.cyvaza.qiuai.zone;

import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.mine.CompleteActivity;
import com.cyvaza.qiuai.ui.activity.mine.CreditGradeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J47: the credit grade shows the user's name, photo count and phone state, and leads to completing. */
public class CreditGradeTest extends AppTestCase {

    @Test
    public void showsGradeAndOpensComplete() throws Exception {
        int uid = login("m");
        final CreditGradeActivity activity = startBeforeReplies(CreditGradeActivity.class);
        final TextView photos = (TextView) activity.findViewById(R.id.tv_photo_current);
        // The photo line shows no count prefix until the data arrives, so the test waits for it.
        await(() -> photos.getText().toString().startsWith("目前"));
        // The count is the number of photos the store holds for the user, for example "目前: 3张" for
        // three.
        assertEquals("目前: " + server.store().user(uid).photos.size() + "张", photos.getText().toString());
        assertEquals(server.store().user(uid).nickname, ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        // The phone label expected for a freshly logged-in user.
        assertEquals("去认证", ((TextView) activity.findViewById(R.id.tv_auth_update)).getText().toString());

        click(activity.findViewById(R.id.tv_info_update));
        assertEquals(CompleteActivity.class.getName(), opened(activity).getComponent().getClassName());
    }
}
