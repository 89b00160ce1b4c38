/*
 * Posting to a main-looper Handler moves toast creation onto the UI thread, and the application
 * context keeps it independent of any activity.
 */
package com.cyvaza.qiuai.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cyvaza.qiuai.App;

/**
 * Shows a toast from any thread.
 */
public class ToastHelper {

    public static void show(final int resId, final boolean longDuration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.context, resId, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }
}
