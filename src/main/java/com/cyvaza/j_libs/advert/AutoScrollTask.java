package com.cyvaza.j_libs.advert;

/**
 * Every intervalMillis asks the billboard's handler for the next page, until the billboard is
 * detached.
 */
class AutoScrollTask extends Thread {
	final BillBoard billBoard;

	AutoScrollTask(BillBoard billBoard) {
		this.billBoard = billBoard;
	}

	@Override
	public void run() {
		while (!billBoard.detached) {
			try {
				Thread.sleep(billBoard.intervalMillis);
			} catch (InterruptedException e) {
				return;
			}
			billBoard.handler.sendEmptyMessage(0);
		}
	}
}
