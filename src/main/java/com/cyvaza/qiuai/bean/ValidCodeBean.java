package com.cyvaza.qiuai.bean;

import java.io.Serializable;

/**
 * A verification-code countdown: ValidCodeService counts it down once a second and broadcasts it
 * under its action.
 */
public class ValidCodeBean implements Serializable {
	private String action;
	private int countdown;

	public ValidCodeBean(String action, int countdown) {
		this.action = action;
		this.countdown = countdown;
	}

	public String getAction() {
		return action;
	}

	public int getCountdown() {
		return countdown;
	}

	public void setCountdown(int countdown) {
		this.countdown = countdown;
	}
}
