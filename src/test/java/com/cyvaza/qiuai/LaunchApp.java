/*
 * Runs the real app in Robolectric with native graphics. A StubServer on a free port is published
 * through the qiuai.server property, the launcher activity is built, and each loop pass lets the
 * current screen run, records its text and a PNG, then builds the next activity from the intent it
 * started. Screens that open nothing by themselves get scripted taps from register. The walk ends
 * when a screen leads nowhere or after ten screens, and the server is stopped even when a step
 * throws.
 */
package com.cyvaza.qiuai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.activity.register.RegisterActivity;
import com.cyvaza.qiuai.ui.activity.register.RegisterProblemActivity;
import com.cyvaza.qiuai.ui.activity.register.RegisterUploadPhotoActivity;

import com.cyvaza.qiuai.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host on this machine: starts the stand-in server, runs the launcher activity that the
 * manifest names, follows the screens that the app opens, prints what each shows and saves a
 * screenshot of each under target/screenshots. On the registration screens it does what a user
 * does (looking for a girlfriend, age 28, skip the photo, answer the questions) until the main
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Frames come every 16 ms of the app's time, so that view animations end.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Port 0 lets the server choose a free port; its URL is published before any activity is
        // built.
        StubServer server = new StubServer(0);
        System.setProperty("qiuai.server", server.getUrl());
        try {
            Activity activity = Robolectric.buildActivity(launcher(),
                    new Intent(Intent.ACTION_MAIN)).setup().get();
            for (int screen = 1; activity != null && screen <= 10; screen++) {
                // settle runs before show, so the text and screenshot reflect the screen after up
                // to 5 s of its own time.
                Intent next = settle(activity);
                show(screen, activity);
                // MainActivity gets no taps: when it opens nothing, next stays null and the walk
                // ends.
                if (next == null && !(activity instanceof MainActivity)) {
                    next = register(activity);
                }
                // The next activity is built from the started intent's component class with that
                // same intent, so its extras reach the new screen.
                activity = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    /** The user's taps on a registration screen; returns the screen that opens then, if any. */
    private Intent register(Activity activity) throws InterruptedException {
        Intent next = null;
        if (activity instanceof RegisterActivity) {
            System.out.println("  taps [" + tap(activity, R.id.btn_girlfriend) + "], picks age 28 and taps OK");
            // Waits up to 50 rounds of 100 ms app time for the age picker's popup to appear.
            for (int i = 0; i < 50 && shadowOf(activity.getApplication()).getLatestPopupWindow() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // The first NumberPicker gets 28 - 18 = 10, counting ages from 18, and the first
            // Button found depth-first confirms.
            View picker = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
            ((NumberPicker) find(picker, NumberPicker.class)).setValue(28 - 18);
            find(picker, Button.class).performClick();
        } else if (activity instanceof RegisterUploadPhotoActivity) {
            System.out.println("  taps [" + tap(activity, R.id.btn_ignore) + "], then ["
                    + tap(activity, R.id.btn_upload_avatar) + "] twice");
            // Second tap on the upload button; the first happened inside the printed message,
            // after the ignore tap.
            tap(activity, R.id.btn_upload_avatar);
        } else if (activity instanceof RegisterProblemActivity) {
            RecyclerView options = activity.findViewById(R.id.recyclerview_problem_result);
            // Each round answers with the first option and settles, ending when a screen opens,
            // the list is empty, or after five questions.
            for (int i = 0; next == null && options.getChildCount() > 0 && i < 5; i++) {
                System.out.println("  asked [" + ((TextView) activity.findViewById(R.id.tv_problem)).getText()
                        + "], taps [" + ((TextView) find(options.getChildAt(0), TextView.class)).getText() + "]");
                find(options.getChildAt(0), TextView.class).performClick();
                next = settle(activity);
            }
            // The last settle already covered the time after the final tap, so no extra wait is
            // added.
            return next;
        }
        return settle(activity);
    }

    private CharSequence tap(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Text is read before the click, since the click may change or replace it.
        CharSequence text = view.getText();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    /**
     * Depth-first: returns the view itself if it matches, else the first matching descendant, else
     * null.
     */
    private View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Class<? extends Activity> launcher() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(App.context.getPackageName());
        // get(0) takes the first launcher match and throws IndexOutOfBoundsException if the
        // manifest declares none.
        return Class.forName(App.context.getPackageManager().queryIntentActivities(main, 0)
                .get(0).activityInfo.name).asSubclass(Activity.class);
    }

    /** Runs the app for up to 5 s of its time, and returns the screen it opens next, if any. */
    private Intent settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real 20 ms sleep gives other threads time to answer between rounds of app time.
            Thread.sleep(20);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents without a component are skipped, because the walk can only build a named
            // activity class.
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    private void show(int screen, Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(decor, text);
        System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + " shows:" + text);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // Files are named by screen number and class, so a rerun overwrites the earlier
        // screenshots.
        dir.mkdirs();
        File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file.getPath());
    }

    private void collectText(View view, StringBuilder text) {
        // Invisible and gone views are skipped together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons are TextViews too, so their labels print; empty texts add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
