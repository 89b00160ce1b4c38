package com.cyvaza.j_libs.statistics.cyvaza;

import android.os.Handler;
import android.os.Message;

import com.cyvaza.j_libs.log.LogUtil;

import java.io.IOException;

/**
 * Any message starts an upload of the finished record files, unless one is running.
 */
class ServiceHandler extends Handler {
	final J_CyvaZaStatisticsService service;

	ServiceHandler(J_CyvaZaStatisticsService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!J_CyvaZaStatisticsService.uploading) {
			try {
				service.uploadStatisticsFiles();
			} catch (IOException e) {
				J_CyvaZaStatisticsService.uploading = false;
				LogUtil.log("JY_STATISTICE", "uploadStatisticsFiles:" + e);
			}
		}
	}
}
