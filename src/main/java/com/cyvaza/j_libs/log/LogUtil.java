package com.cyvaza.j_libs.log;

import android.util.Log;

/**
 * Debug log of j_libs; d, debug and log write the same way.
 */
public class LogUtil {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void debug(String tag, String msg) {
		d(tag, msg);
	}

	public static void log(String tag, String msg) {
		d(tag, msg);
	}
}
