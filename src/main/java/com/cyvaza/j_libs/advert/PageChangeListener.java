/*
 * Only onPageSelected is overridden, and it passes the selected position unchanged to
 * updatePoints; scroll and state events are ignored.
 */
package com.cyvaza.j_libs.advert;

import android.support.v4.view.ViewPager;

/**
 * The page shown gets the red dot.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final BillBoard billBoard;

	PageChangeListener(BillBoard billBoard) {
		this.billBoard = billBoard;
	}

	@Override
	public void onPageSelected(int position) {
		billBoard.updatePoints(position);
	}
}
