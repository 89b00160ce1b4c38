package com.cyvaza.j_libs.statistics.cyvaza;

/**
 * A finished record file waiting to be uploaded.
 */
class UploadTask {
	final String name;
	final String filePath;

	UploadTask(String name, String filePath) {
		this.name = name;
		this.filePath = filePath;
	}
}
