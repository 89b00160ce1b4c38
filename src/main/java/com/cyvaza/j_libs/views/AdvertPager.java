/*
 * A ViewPager subclass that adds nothing; its two constructors serve creation in code and
 * inflation from layout XML with attributes.
 */
package com.cyvaza.j_libs.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The billboard's pager.
 */
public class AdvertPager extends ViewPager {

	public AdvertPager(Context context) {
		super(context);
	}

	public AdvertPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
