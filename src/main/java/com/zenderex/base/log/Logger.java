/*
 * Writes info-level Android log lines only while NetConfig.debug is true.
 */
package com.zenderex.base.log;

import android.util.Log;

import com.zenderex.base.NetConfig;

public class Logger {
	
	public static void log(String tag, String message)
	{
		if(NetConfig.debug)
		{
			Log.i(tag, message);
		}
	}

}
