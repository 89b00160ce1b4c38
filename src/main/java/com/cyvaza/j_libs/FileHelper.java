package com.cyvaza.j_libs;

import java.io.File;

public class FileHelper {

	/**
	 * Creates AppConfig.rootDir if it is missing.
	 */
	public static void prepare() {
		new File(AppConfig.rootDir).mkdirs();
	}
}
