package com.cyvaza.qiuai.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Screen size and the app/device values sent with login and version checks.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return AppUtil.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return AppUtil.getScreenHeight(context);
    }

    public static String getVersionName(Context context) {
        return AppUtil.getAppVersionCode(context);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The device flag is the device id, as the Monster family's login sends it. */
    public static String getDevFlag(Context context) {
        return AppUtil.getDeviceId(context);
    }
}
