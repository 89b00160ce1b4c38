/*
 * Static helpers that read app and device facts from the Android framework: the installed version
 * name, the telephony device id, the model and OS release strings, and the default display's pixel
 * size. Each method uses its Context only to reach the package manager or a system service, and
 * none keeps state between calls.
 */
package com.cyvaza.qiuai.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.cyvaza.qiuai.log.LogManager;

public class AppUtil {

    /**
     * 获取应用程序版本号
     */
    public static String getAppVersionCode(Context context) {
        // Stays empty when the package lookup fails, so callers get an empty string rather than an
        // exception.
        String versionName = "";

        //获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo;
        try {
            // Flags value 0 asks for the basic PackageInfo without extra sections such as
            // activities or permissions.
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogManager.getLog().e("getAppVersionCode", e);
        }

        return versionName;
    }

    /**
     * 获取设备唯一标识
     */
    public static String getDeviceId(Context context) {
        TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        // On newer Android versions this call needs the READ_PHONE_STATE permission and throws
        // SecurityException without it.
        String szImei = TelephonyMgr.getDeviceId();
        return szImei;
    }

    /**
     * 获取手机型号
     */
    public static String getMobileModel(Context context) {
        TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);

        return Build.MODEL;
    }

    /**
     * 系统版本号
     */
    public static String getSystemVersion(Context context) {
        TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        return Build.VERSION.RELEASE;
    }

    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's metrics, so widthPixels and heightPixels follow the
        // current orientation and swap when the device rotates.
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;

    }

    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
