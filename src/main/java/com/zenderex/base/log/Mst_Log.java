package com.zenderex.base.log;

import android.util.Log;

import com.zenderex.base.Mst_Configs;

/**
 * Log of the Monster layer, printed only while Mst_Configs.PRINT_LOG is true.
 */
public class Mst_Log {

    public static void i(String tag, String msg) {
        if (Mst_Configs.PRINT_LOG) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (Mst_Configs.PRINT_LOG) {
            Log.e(tag, msg);
        }
    }
}
