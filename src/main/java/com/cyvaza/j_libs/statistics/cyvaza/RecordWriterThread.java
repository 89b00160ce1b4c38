package com.cyvaza.j_libs.statistics.cyvaza;

import com.cyvaza.j_libs.log.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * While the service writes, appends each queued record as a line to the current record file;
 * when the queue runs empty it asks the service to upload the finished files.
 */
class RecordWriterThread extends Thread {
	final J_CyvaZaStatisticsService service;
	private volatile File file;

	RecordWriterThread(J_CyvaZaStatisticsService service) {
		this.service = service;
	}

	@Override
	public void run() {
		J_CyvaZaStatisticsService.writing = true;
		while (J_CyvaZaStatisticsService.writing) {
			StatisticsTask task = J_CyvaZaStatisticsService.taskQueue.poll();
			try {
				if (task == null) {
					Thread.sleep(1000);
					continue;
				}
				if (file == null) {
					file = service.prepareRecordFile();
				}
				FileWriter writer = new FileWriter(file, true);
				try {
					writer.write(task.data + "\n");
				} finally {
					writer.close();
				}
				if (J_CyvaZaStatisticsService.taskQueue.isEmpty()) {
					service.handler.sendEmptyMessage(0);
				}
			} catch (IOException e) {
				LogUtil.log("JY_STATISTICE", "write:" + e);
			} catch (InterruptedException e) {
				break;
			}
		}
		J_CyvaZaStatisticsService.writerThread = null;
	}

	/**
	 * The record file was replaced: the next record goes to the new current file.
	 */
	void finish() {
		file = null;
	}
}
