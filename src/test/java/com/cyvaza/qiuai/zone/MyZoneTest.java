/*
 * Hosts the zone fragment in a bare themed AppCompatActivity and waits for its completion text to
 * begin with "资料". It then drives a photo upload: tap the upload row, pick the album entry in the
 * action sheet, and answer the picker's request with the path of a freshly written 40×40 PNG. The
 * test passes once the store holds exactly one photo more than it did after loading, and once the
 * condition row starts CondiActivity. withText finds the sheet's button by its exact text anywhere
 * under the window's decor view.
 */
package com.cyvaza.qiuai.zone;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.mine.CondiActivity;
import com.cyvaza.qiuai.ui.fragment.MyZoneFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J44: the zone tab's header and photo strip, a photo uploaded through the action sheet, a row opening its screen. */
public class MyZoneTest extends AppTestCase {

    @Test
    public void showsZoneUploadsPhotoAndOpensRows() throws Exception {
        final int uid = login("f");
        // Granted before anything starts, since the album choice reads an image file from storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup(), because AppCompatActivity needs its theme in place before onCreate
        // builds the window.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = controller.setup().get();
        final MyZoneFragment zone = new MyZoneFragment();
        // commitNow runs the fragment's creation while this thread holds the store's monitor, so
        // other code synchronizing on the store waits until the fragment is attached.
        synchronized (server.store()) {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, zone).commitNow();
        }
        final TextView complete = (TextView) host.findViewById(R.id.tv_complete);
        await(() -> complete.getText().toString().startsWith("资料"));
        // Counted only after loading, so the await below tests for exactly one added photo.
        final int photos = server.store().user(uid).photos.size();

        click(host.findViewById(R.id.ll_upload_photo));
        // The action sheet puts its buttons on the window's decor view, not in the fragment, so
        // the search starts from the decor view.
        click(withText(host.getWindow().getDecorView(), "从手机相册选择"));
        // The picker request the album choice started; receiveResult must be given this same
        // intent to route the answer back to it.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(image.getPath());
        // The picker's answer is a list of file paths under "select_result"; here it holds the
        // single PNG written above.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        await(() -> server.store().user(uid).photos.size() == photos + 1);

        click(host.findViewById(R.id.rl_condi));
        assertEquals(CondiActivity.class.getName(), opened(host).getComponent().getClassName());
    }

    /**
     * Returns the first TextView, in the order collect lists them, whose text equals text exactly,
     * or null if none does. Buttons are TextViews too, so the sheet's buttons match.
     */
    private static View withText(View root, String text) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        }
        return null;
    }
}
