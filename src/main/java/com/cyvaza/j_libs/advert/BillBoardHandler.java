package com.cyvaza.j_libs.advert;

import android.os.Handler;
import android.os.Message;

/**
 * Each message turns the billboard to its next page while it is attached.
 */
class BillBoardHandler extends Handler {
	final BillBoard billBoard;

	BillBoardHandler(BillBoard billBoard) {
		this.billBoard = billBoard;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!billBoard.detached) {
			billBoard.scrollToNext();
		}
	}
}
