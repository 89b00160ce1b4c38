package com.cyvaza.j_libs.statistics.cyvaza;

import com.cyvaza.j_libs.log.LogUtil;

/**
 * One record waiting to be written: data is the encoded line (RecordEncoder), type 2 enters a
 * page, 3 leaves it, 6 marks the app going to the background.
 */
public class StatisticsTask {
	final long time;
	final int type;
	final String data;
	final String name;

	public StatisticsTask(long time, int type, String data, String name) {
		this.time = time;
		this.type = type;
		this.data = data;
		this.name = name;
	}

	/**
	 * Logs the record as it is queued.
	 */
	void record() {
		LogUtil.log("J_TJ", "record " + type + " " + name + ": " + data);
	}
}
