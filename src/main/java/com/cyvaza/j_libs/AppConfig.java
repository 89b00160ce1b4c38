package com.cyvaza.j_libs;

import android.os.Environment;

/**
 * j_libs 配置
 */
public class AppConfig {
	/**
	 * The library's folder on the external storage, ending in "/"; file and folder names are
	 * appended to it.
	 */
	public static String rootDir = Environment.getExternalStorageDirectory() + "/qiuai/";
}
