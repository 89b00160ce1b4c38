/*
 * A background service that records statistics events and uploads the finished record files.
 * enqueueTask adds each task to a static queue, after calling its record method. When a type 3
 * task is followed by a type 2 task more than 1000 ms later, it first inserts a type 6 task.
 * Records go to a timestamp-named file under rootDir/statistics, and that file's name is kept
 * under SttName in the stt preferences. uploadStatisticsFiles starts a new record file once the
 * current one passes 2000 bytes and queues every other file. uploadNext then sends one file per
 * call.
 */
package com.cyvaza.j_libs.statistics.cyvaza;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import com.cyvaza.j_libs.AppConfig;
import com.cyvaza.j_libs.FileHelper;
import com.cyvaza.j_libs.core.ImageLoader;
import com.cyvaza.j_libs.log.LogUtil;
import com.cyvaza.j_libs.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

public class J_CyvaZaStatisticsService extends Service {

	/**
	 * The upload endpoint comes from com.cyvaza.qiuai.AppConfig, a different class from the
	 * imported j_libs AppConfig that supplies rootDir.
	 */
	private final String statisticsUrl = com.cyvaza.qiuai.AppConfig.getServerUrl() + "statistics/clientEventstatistics";
	Handler handler = new ServiceHandler(this);
	private BroadcastReceiver stopReceiver = new StopReceiver(this);
	/**
	 * This queue is static and shared by enqueueTask and every service instance. onStartCommand
	 * recreates it if it is null.
	 */
	static ConcurrentLinkedQueue<StatisticsTask> taskQueue = new ConcurrentLinkedQueue<StatisticsTask>();
	private static ConcurrentLinkedQueue<UploadTask> uploadQueue = new ConcurrentLinkedQueue<UploadTask>();
	/**
	 * The writer thread is started at most once per process in onCreate. onDestroy only clears
	 * writing and keeps this reference, so a recreated service reuses the same thread.
	 */
	static RecordWriterThread writerThread = null;
	static boolean writing = false;
	static boolean uploading = false;
	/**
	 * Holds the task most recently passed to enqueueTask, used to detect a type 3 then type 2 gap.
	 */
	private static StatisticsTask lastTask = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.log("JY_STATISTICE", "onCreate:启动示例统计Service");
		if (writerThread == null) {
			LogUtil.log("JY_STATISTICE", "onCreate:文件写入线程未启动");
			writerThread = new RecordWriterThread(this);
			writerThread.start();
		} else {
			LogUtil.log("JY_STATISTICE", "onCreate:文件写入线程已启动");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		writing = false;
		unregisterReceiver(stopReceiver);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (taskQueue == null) {
			taskQueue = new ConcurrentLinkedQueue<StatisticsTask>();
			LogUtil.log("JY_STATISTICE", "onStartCommand:创建统计队列");
		}
		IntentFilter filter = new IntentFilter();
		// stopReceiver is registered for this action on every start command.
		filter.addAction("com.cyvaza.j_libs.statistics.cyvaza.J_CyvaZaStatisticsService.stop");
		registerReceiver(stopReceiver, filter);
		return super.onStartCommand(intent, flags, startId);
	}

	public static void enqueueTask(StatisticsTask task) {
 		if (lastTask!= null){
 			LogUtil.log("J_TJ","lastTask != null");
 			if (lastTask.type == 3 && task.type == 2){
 				// Example: a type 3 task at time 10000 followed by a type 2 task at 11500 gives
 				// dev = 1500. That is over 1000, so a type 6 record stamped 10200 (lastTask.time +
 				// 200) is recorded and queued before the new task. At 10800, dev is 800 and
 				// nothing is inserted.
 				long dev = task.time - lastTask.time;
 				LogUtil.log("J_TJ", "需要插入数据:lastTask.time = "+ lastTask.time + " , task.time = "+task.time+" , 差值为 "+ dev);
 				if(dev > 1000){
					String data = RecordEncoder.encode("999999","App进入后台", 6, lastTask.time + 200);
					StatisticsTask task6 = new StatisticsTask(System.currentTimeMillis(), 6, data, "APP进入后台");
					task6.record();
					taskQueue.offer(task6);
				}
			}
		}else {
			LogUtil.log("J_TJ", "lastTask == null");
		}
		// The incoming task, not the inserted type 6 task, becomes lastTask.
		lastTask = task;
		task.record();
		taskQueue.offer(task);
	}

	/**
	 * Returns the current record file and creates the directory and file if needed. When no name
	 * is saved, the name becomes the current millisecond time plus ".stt", and later calls reuse
	 * it until it is removed.
	 */
	final File prepareRecordFile() throws IOException {
		FileHelper.prepare();
		String rootPath = AppConfig.rootDir + "statistics";
		File targetPath = new File(rootPath);
		LogUtil.log("JY_STATISTICE", "checkTargetRecordFile:检查文件夹是否存在-->" + targetPath.getPath());
		if (!targetPath.exists()) {
			LogUtil.log("JY_STATISTICE", "checkTargetRecordFile:文件夹不存在");
			targetPath.mkdirs();
			LogUtil.log("JY_STATISTICE", "checkTargetRecordFile:文件夹已被创建");
		} else {
			LogUtil.log("JY_STATISTICE", "checkTargetRecordFile:已找到文件夹");
		}
		SharedPreferences sp = getSharedPreferences("stt", Context.MODE_PRIVATE);
		String targetFileName = sp.getString("SttName", "");
		LogUtil.log("JY_STATISTICE", "checkTargetRecordFile:获取之前最新的文件名称");
		if (StringUtil.isEmpty(targetFileName)) {
			LogUtil.log("JY_STATISTICE", "checkTargetRecordFile:没发现最新的文件名称");
			String sttName = String.valueOf(System.currentTimeMillis());
			targetFileName = sttName + ".stt";
			LogUtil.log("JY_STATISTICE", "checkTargetRecordFile:设置最新的文件名称为" + targetFileName);
			// commit writes synchronously, so the name can be read back right after this call.
			sp.edit().putString("SttName", targetFileName).commit();
		} else {
			LogUtil.log("JY_STATISTICE", "checkTargetRecordFile:最新的文件名称为" + targetFileName);
		}
		File targetFile = new File(targetPath, targetFileName);
		if (targetFile.exists()) {
			LogUtil.log("JY_STATISTICE", "checkTargetRecordFile:已找到目标文件");
		} else {
			// createNewFile can throw IOException, which passes up to the caller.
			targetFile.createNewFile();
			LogUtil.log("JY_STATISTICE", "checkTargetRecordFile:已创建目标文件");
		}
		return targetFile;
	}

	final void uploadStatisticsFiles() throws IOException {
		uploading = true;
		LogUtil.log("JY_STATISTICE", "uploadStatisticsFiles:设置状态为上传中");
		FileHelper.prepare();
		String rootPath = AppConfig.rootDir + "statistics";
		File targetPath = new File(rootPath);
		if (!targetPath.exists()) {
			LogUtil.log("JY_STATISTICE", "uploadStatisticsFiles:上传文件所在目录不存在,结束上传");
		} else {
			// The listing is taken before any new file is created below, so a file made by
			// prepareRecordFile during this call is never queued.
			File[] files = targetPath.listFiles();
			if (files == null || files.length == 0) {
				LogUtil.log("JY_STATISTICE", "uploadStatisticsFiles:上传文件所在目录是空目录,结束上传");
			} else {
				LogUtil.log("JY_STATISTICE", "uploadStatisticsFiles:上传文件所在目录中有" + files.length + "个文件");
				SharedPreferences sp = getSharedPreferences("stt", Context.MODE_PRIVATE);
				String sttName = sp.getString("SttName", "");
				LogUtil.log("JY_STATISTICE", "uploadStatisticsFiles:获取最新的数据文件名称");
				if (StringUtil.isEmpty(sttName)) {
					LogUtil.log("JY_STATISTICE", "uploadStatisticsFiles:数据文件名称为空");
					prepareRecordFile();
				} else {
					LogUtil.log("JY_STATISTICE", "uploadStatisticsFiles:数据文件为" + sttName);
					File sttFile = new File(targetPath, sttName);
					// The file is rotated only when the writer thread exists and the current file
					// is over 2000 bytes. The saved name is removed, prepareRecordFile makes a new
					// file, and the writer is told to finish.
					if (writerThread != null && sttFile != null && sttFile.exists()
							&& sttFile.length() > 2000) {
						LogUtil.log("JY_STATISTICE", "uploadStatisticsFiles:数据文件存在并且大小大于2K");
						sp.edit().remove("SttName").commit();
						LogUtil.log("JY_STATISTICE", "uploadStatisticsFiles:清空缓存的数据文件名称");
						prepareRecordFile();
						writerThread.finish();
					}
				}
				// The name is read again after a possible rotation. The file now being written is
				// skipped, and the rotated one is queued. A current file of 2000 bytes or less
				// stays out of the queue.
				sttName = sp.getString("SttName", "");
				LogUtil.log("JY_STATISTICE", "uploadStatisticsFiles:再次获取最新的数据文件名称-->" + sttName + "<--");
				for (File file : files) {
					if (!file.getName().equals(sttName)) {
						LogUtil.log("JY_STATISTICE", "uploadStatisticsFiles:发现需要上传的文件：" + file.getName());
						uploadQueue.offer(new UploadTask(file.getName(), file.getAbsolutePath()));
						LogUtil.log("JY_STATISTICE", "uploadStatisticsFiles:已加入上传队列");
					}
				}
				// Only the first queued file is sent here; each further one needs another call to
				// uploadNext.
				uploadNext();
			}
		}
	}

	/**
	 * Takes one task from uploadQueue and uploads its file to statisticsUrl with an UploadCallback
	 * for that task. An empty queue ends the run by clearing uploading.
	 */
	final void uploadNext() {
		UploadTask t = uploadQueue.poll();
		if (t != null) {
			LogUtil.log("JY_STATISTICE", "upload:接到上传任务");
			ImageLoader loader = ImageLoader.getInstance();
			loader.upload(statisticsUrl, null, t.filePath, "file", new UploadCallback(this, t));
		} else {
			LogUtil.log("JY_STATISTICE", "upload:所有文件上传完毕");
			uploading = false;
		}
	}
}
