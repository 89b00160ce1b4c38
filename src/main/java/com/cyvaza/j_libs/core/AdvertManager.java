/*
 * A lazily created process-wide holder for one click listener: setting a listener replaces the
 * previous one, and getListener returns null until one is set, so a caller checks before use.
 */
package com.cyvaza.j_libs.core;

import com.cyvaza.j_libs.advert.AdvertItem;

/**
 * Holds the listener that hears advert clicks of the billboards.
 */
public class AdvertManager {

	public interface OnAdvertClickListener {
		void onAdvertClick(String key, AdvertItem ad);
	}

	private static AdvertManager instance;
	private OnAdvertClickListener listener;

	public static synchronized AdvertManager getInstance() {
		if (instance == null) {
			instance = new AdvertManager();
		}
		return instance;
	}

	public OnAdvertClickListener getListener() {
		return listener;
	}

	public void setListener(OnAdvertClickListener listener) {
		this.listener = listener;
	}
}
