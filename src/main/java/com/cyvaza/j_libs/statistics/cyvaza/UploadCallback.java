package com.cyvaza.j_libs.statistics.cyvaza;

import com.cyvaza.j_libs.core.ImageLoader;
import com.cyvaza.j_libs.log.LogUtil;

import java.io.File;

/**
 * An uploaded record file is deleted; one that failed stays for the next upload. Either way the
 * next file goes.
 */
class UploadCallback implements ImageLoader.Callback {
	final J_CyvaZaStatisticsService service;
	final UploadTask task;

	UploadCallback(J_CyvaZaStatisticsService service, UploadTask task) {
		this.service = service;
		this.task = task;
	}

	@Override
	public void onSuccess(String response) {
		LogUtil.log("JY_STATISTICE", "upload:上传成功 " + task.name);
		new File(task.filePath).delete();
		service.uploadNext();
	}

	@Override
	public void onFailure(String error) {
		LogUtil.log("JY_STATISTICE", "upload:上传失败 " + task.name + " " + error);
		service.uploadNext();
	}
}
