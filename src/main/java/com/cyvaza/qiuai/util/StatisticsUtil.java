package com.cyvaza.qiuai.util;

import android.content.Intent;

import com.cyvaza.j_libs.statistics.cyvaza.J_CyvaZaStatisticsService;
import com.cyvaza.j_libs.statistics.cyvaza.RecordEncoder;
import com.cyvaza.j_libs.statistics.cyvaza.StatisticsTask;
import com.cyvaza.qiuai.App;

/**
 * 页面统计: a page entered (leave false) or left (leave true) goes, with its name and code, to the
 * statistics service, which is started with the first record.
 */
public class StatisticsUtil {
    private static boolean started = false;

    public static void trackPage(String pageName, int code, boolean leave) {
        long time = System.currentTimeMillis();
        int type = leave ? 3 : 2;
        J_CyvaZaStatisticsService.enqueueTask(new StatisticsTask(time, type,
                RecordEncoder.encode(String.valueOf(code), pageName, type, time), pageName));
        if (!started) {
            started = true;
            App.context.startService(new Intent(App.context, J_CyvaZaStatisticsService.class));
        }
    }

    /**
     * The page is named by its number.
     */
    public static void trackPage(int pageId, int code, boolean leave) {
        trackPage(String.valueOf(pageId), code, leave);
    }

    public static void trackPageRes(int nameRes, int code, boolean leave) {
        trackPage(App.context.getString(nameRes), code, leave);
    }

    public static void trackPageByName(String pageName, int code, boolean leave) {
        trackPage(pageName, code, leave);
    }
}
