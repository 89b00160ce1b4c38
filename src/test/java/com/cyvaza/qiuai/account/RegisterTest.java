/*
 * Walks the registration screens in order: each screen is started from the intent the one before
 * fired, via next, and at the end the newest user in the stub server's store is read back to check
 * what was sent. The woman's flow first writes a PNG into the public pictures folder so the image
 * selector has a picture to pick, then hands the selector's result intent back to the photo
 * screen.
 */
package com.cyvaza.qiuai.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.stub.Store;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.activity.register.RegisterActivity;
import com.cyvaza.qiuai.ui.activity.register.RegisterFillInNameActivity;
import com.cyvaza.qiuai.ui.activity.register.RegisterProblemActivity;
import com.cyvaza.qiuai.ui.activity.register.RegisterUploadPhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02: registering as a man (skip the photo, answer the questions) and as a woman (name, photo). */
public class RegisterTest extends AppTestCase {

    @Test
    public void manSkipsThePhotoAndAnswersTheQuestions() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        click(register.findViewById(R.id.btn_girlfriend));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The picker index maps to age 18 plus the index: 28 - 18 = 10 gives the 28 checked below,
        // and 3 in the other test gives 21.
        pick(28 - 18);
        Activity photo = next(register, RegisterUploadPhotoActivity.class);
        // Ignoring the photo and then pressing the upload button twice must lead on to the
        // questions screen.
        click(photo.findViewById(R.id.btn_ignore));
        click(photo.findViewById(R.id.btn_upload_avatar));
        click(photo.findViewById(R.id.btn_upload_avatar));
        Activity problems = next(photo, RegisterProblemActivity.class);
        RecyclerView options = problems.findViewById(R.id.recyclerview_problem_result);
        TextView question = problems.findViewById(R.id.tv_problem);
        // Three questions are answered, each with the second option (child 1); the stored answers
        // of 2 below follow from that choice.
        for (int i = 0; i < 3; i++) {
            // More than one option must be bound before child 1 can be clicked.
            await(() -> options.getChildCount() > 1);
            String asked = question.getText().toString();
            click(options.getChildAt(1).findViewById(R.id.btn_option));
            // Waits until the question text changes or, after the last answer, the main screen has
            // been started.
            await(() -> !asked.equals(question.getText().toString()) || shadowOf(problems).peekNextStartedActivity() != null);
        }
        assertEquals(MainActivity.class.getName(), opened(problems).getComponent().getClassName());
        // Reaching main finishes all three registration screens.
        assertTrue(register.isFinishing() && photo.isFinishing() && problems.isFinishing());
        Store.User me = newest();
        assertEquals("m", me.sex);
        assertEquals(28, me.age);
        // ext holds the extra profile answers under the names the server stored them with.
        assertEquals(Integer.valueOf(2), me.ext.get("wLoverType"));
        assertEquals(Integer.valueOf(2), me.ext.get("wMaritalStatus"));
    }

    @Test
    public void womanNamesHerselfAndUploadsAPhoto() throws Exception {
        // A 1200x900 PNG is written to the public pictures folder so that the image selector's
        // grid has a picture to click.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Reading that picture needs the storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RegisterActivity register = start(RegisterActivity.class);
        click(register.findViewById(R.id.btn_boyfriend));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        pick(3);
        Activity name = next(register, RegisterFillInNameActivity.class);
        ((EditText) name.findViewById(R.id.et_nick_name)).setText("美");
        click(name.findViewById(R.id.btn_confirm));
        // A one-character name is refused with this toast; the two-character name below passes.
        assertEquals("昵称过长不能少于2个汉字", ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.et_nick_name)).setText("小美");
        click(name.findViewById(R.id.btn_confirm));
        Activity photo = next(name, RegisterUploadPhotoActivity.class);
        click(photo.findViewById(R.id.iv_upload_avatar));
        Intent pickImage = opened(photo);
        Activity selector = start(MultiImageSelectorActivity.class, pickImage);
        // The grid is found by searching the selector's view tree, and its first item is clicked.
        shadowOf((GridView) find(selector.getWindow().getDecorView())).performItemClick(0);
        // The selector's result intent is delivered to the photo screen as the answer to the pick
        // request it fired.
        shadowOf(photo).receiveResult(pickImage, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        click(photo.findViewById(R.id.btn_upload_avatar));
        // The button text changing marks the upload reply; two more clicks then lead to main.
        await(() -> ((Button) photo.findViewById(R.id.btn_upload_avatar)).getText().toString().equals("知道了"));
        click(photo.findViewById(R.id.btn_upload_avatar));
        click(photo.findViewById(R.id.btn_upload_avatar));
        assertEquals(MainActivity.class.getName(), opened(photo).getComponent().getClassName());
        assertTrue(register.isFinishing() && name.isFinishing() && photo.isFinishing());
        Store.User me = newest();
        assertEquals("f", me.sex);
        assertEquals(21, me.age);
        assertEquals("小美", me.nickname);
        // The avatar URL must point at the stub server, showing the picture was uploaded there.
        assertTrue(me.avatar.startsWith(server.getUrl()));
    }

    /**
     * Asserts that the screen from started is the expected class, then starts it from that same
     * intent so its extras carry over.
     */
    private <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        Intent next = opened(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    private Store.User newest() {
        List<Store.User> users = server.store().users();
        // Takes the last user in the store's list as the one this test registered.
        return users.get(users.size() - 1);
    }

    /**
     * Depth-first search for the first GridView under view; returns null when there is none.
     */
    private static android.view.View find(android.view.View view) {
        if (view instanceof GridView) return view;
        // The cast holds because the root is the decor view and only view groups are passed on in
        // the recursion.
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof android.view.ViewGroup || group.getChildAt(i) instanceof GridView) {
                android.view.View found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
