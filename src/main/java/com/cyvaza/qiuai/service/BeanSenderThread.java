package com.cyvaza.qiuai.service;

import com.cyvaza.qiuai.bean.ValidCodeBean;

import java.util.ArrayList;

/**
 * Once a second counts every registered bean down by one and broadcasts it; a bean that reached 0
 * is removed after that broadcast.
 */
class BeanSenderThread extends Thread {
	final ValidCodeService service;

	BeanSenderThread(ValidCodeService service) {
		this.service = service;
	}

	@Override
	public void run() {
		ValidCodeService.isRunning = true;
		while (ValidCodeService.isRunning) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			}
			for (ValidCodeBean bean : new ArrayList<ValidCodeBean>(ValidCodeService.beanMap.values())) {
				service.decrementCount(bean);
				service.broadcastBean(bean);
				if (bean.getCountdown() <= 0) {
					ValidCodeService.removeBean(bean);
				}
			}
		}
	}
}
