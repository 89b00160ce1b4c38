/*
 * Keeps a static, process-wide map of beans keyed by their action string, filled and drained
 * through addBean and removeBean. On the first start command the service creates one sender
 * thread, and later starts reuse it. decrementCount lowers a bean's countdown and stores it again,
 * and broadcastBean sends the bean as the "bean" extra of an intent named by its action.
 */
package com.cyvaza.qiuai.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.cyvaza.qiuai.bean.ValidCodeBean;

import java.util.HashMap;

public class ValidCodeService extends Service {
	public static boolean isRunning = false;
	public static HashMap<String,ValidCodeBean> beanMap= new HashMap<String,ValidCodeBean>();
	private BeanSenderThread sender = null ;
	public static void addBean(ValidCodeBean bean) {
		// Because the key is the action, adding a second bean with the same action replaces the
		// first.
		beanMap.put(bean.getAction(), bean);
	}
	public static void removeBean(ValidCodeBean bean) {
		if(bean!=null){
			if(beanMap.containsKey(bean.getAction())){
				beanMap.remove(bean.getAction());
			}
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The null check keeps repeated start commands from launching extra sender threads.
		if(sender==null){
			sender  = new BeanSenderThread(this);
			sender.start();
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	final void decrementCount(ValidCodeBean bean){
		bean.setCountdown(bean.getCountdown()-1);
		beanMap.put(bean.getAction(), bean);
	}
	
	
	public void broadcastBean(ValidCodeBean bean){
		Intent intent = new Intent(bean.getAction());
		intent.putExtra("bean", bean);
		sendBroadcast(intent);
	}
}
