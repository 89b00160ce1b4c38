/*
 * An ImageLoader.Callback for one billboard GIF. It ignores the response string and decodes
 * fileName, the path the download was saved to. A failed download and a failed decode both end
 * only in a log line.
 */
package com.cyvaza.j_libs.advert;

import com.cyvaza.j_libs.core.ImageLoader;
import com.cyvaza.j_libs.log.LogUtil;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * The downloaded GIF file plays in its view, unless the billboard was detached meanwhile.
 */
class GifLoadCallback implements ImageLoader.Callback {
	final BillBoard billBoard;
	final GifImageView gifView;
	final String fileName;

	GifLoadCallback(BillBoard billBoard, GifImageView gifView, String fileName) {
		this.billBoard = billBoard;
		this.gifView = gifView;
		this.fileName = fileName;
	}

	@Override
	public void onSuccess(String response) {
		if (!billBoard.detached) {
			try {
				// A missing or undecodable file throws IOException, which is caught below.
				gifView.setImageDrawable(new GifDrawable(fileName));
			} catch (IOException e) {
				LogUtil.log("BillBoard", "gif:" + e);
			}
		}
	}

	@Override
	public void onFailure(String error) {
		LogUtil.log("BillBoard", "gif download:" + error);
	}
}
