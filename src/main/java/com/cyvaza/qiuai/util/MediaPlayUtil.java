/*
 * Wraps one MediaPlayer in a lazily built shared instance. The constructor installs internal
 * prepared and completion listeners once, and the setters only swap the callbacks those listeners
 * forward to, so a swap also affects a clip already preparing. The static isPaused and isPreparing
 * flags track the player for callers: play raises isPreparing, pause and start flip isPaused, and
 * stop clears both.
 */
package com.cyvaza.qiuai.util;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One shared player for voice clips (a file path or a URL). play() prepares asynchronously: the
 * prepared listener, if set, starts playback, else playback starts by itself.
 */
public class MediaPlayUtil {
    private static MediaPlayUtil instance;
    public static boolean isPaused;
    public static boolean isPreparing;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnPreparedListener preparedListener;

    private MediaPlayUtil() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // With an external prepared listener, isPreparing stays true and start() is not
                // called here; both are left to that listener.
                if (preparedListener != null) {
                    preparedListener.onPrepared(mp);
                } else {
                    isPreparing = false;
                    mp.start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                isPaused = false;
                if (completionListener != null) {
                    completionListener.onCompletion(mp);
                }
            }
        });
    }

    public static MediaPlayUtil getInstance() {
        if (instance == null) {
            instance = new MediaPlayUtil();
        }
        return instance;
    }

    public void setPlayOnCompleteListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void play(String source) {
        try {
            // reset() returns the player to the idle state from any state, so a new source can be
            // set while an earlier clip still plays or prepares.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(source);
            isPaused = false;
            isPreparing = true;
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // Only IOException is caught here: the flag drops back and nothing plays.
            isPreparing = false;
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void pause() {
        mediaPlayer.pause();
        isPaused = true;
    }

    public void start() {
        mediaPlayer.start();
        isPaused = false;
    }

    public void stop() {
        mediaPlayer.stop();
        isPaused = false;
        isPreparing = false;
    }
}
