/*
 * Logs in, grants recording and storage permissions, and waits for the voice intro screen's voice
 * block to show. Holding the record button for one second must toast the too-short warning.
 * Holding it for four must show the bottom buttons. No audio is captured, so the test writes an
 * AMR header into the file whose path the screen keeps in mSoundData, then submits. It expects the
 * screen to finish with the store holding a 4-second intro and a non-empty URL.
 */
package com.cyvaza.qiuai.zone;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cyvaza.qiuai.AppTestCase;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.ui.activity.mine.VoiceIntroActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J50: others' voice introductions, a recording too short, then one recorded and published. */
public class VoiceIntroTest extends AppTestCase {

    @Test
    public void recordsAndPublishesAnIntroduction() throws Exception {
        int uid = login("m");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final VoiceIntroActivity activity = startBeforeReplies(VoiceIntroActivity.class);
        await(() -> activity.findViewById(R.id.rl_voice).getVisibility() == View.VISIBLE);

        View record = activity.findViewById(R.id.chat_record);
        // One second is under the three seconds the toast asks for, so the screen only warns.
        hold(record, 1);
        assertEquals("录音时间太短,至少3秒以上哦", ShadowToast.getTextOfLatestToast());
        hold(record, 4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom_btn).getVisibility());

        // The recorder has no microphone here: the test writes what it would have recorded.
        Field sound = VoiceIntroActivity.class.getDeclaredField("mSoundData");
        sound.setAccessible(true);
        // Overwrites the file at the path held in mSoundData with only an AMR header, the content
        // the submit then uploads.
        try (FileOutputStream out = new FileOutputStream((String) sound.get(activity))) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
        }
        click(activity.findViewById(R.id.tv_record_submit));
        await(activity::isFinishing);
        // 4 is the number of seconds of the second hold.
        assertEquals(4, server.store().user(uid).introTime);
        assertTrue(server.store().user(uid).introUrl.length() > 0);
    }

    /** Holds the record button for the given seconds (the screen times it with the wall clock). */
    private void hold(View view, int seconds) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Each second both sleeps in real time and idles the main looper by one second, so delayed
        // tasks posted by the screen run, then sends a move event. A hold of n seconds therefore
        // takes n real seconds.
        for (int i = 0; i < seconds; i++) {
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10, 0));
        }
        now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs whatever the up event posted before the caller asserts on toasts or visibility.
        idle();
    }
}
