/*
 * A ViewPager adapter that builds each page as a fragment instantiated by class name. The class
 * name comes from titles, with an optional matching entry from arguments. Every change
 * notification recreates all pages.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

/**
 * @description FragmentStatePagerAdapter
 *
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {
	
	/**
	 * Each entry is a fragment class name passed to Fragment.instantiate, and the length sets the
	 * page count.
	 */
	private String[] titles;
	/**
	 * Optional. When it is not null it runs parallel to titles and needs at least as many entries.
	 */
	private Bundle[] arguments;
	private Context context;

	public FragmentAdapter(FragmentManager fm, Context context, String[] titles, Bundle[] arguments) {
		super(fm);
		this.titles = titles;
		this.context = context;
		this.arguments = arguments;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}
	
	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Fragment getItem(int position) {
		return arguments == null ? Fragment.instantiate(context, titles[position]) : 
			Fragment.instantiate(context, titles[position], arguments[position]);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes notifyDataSetChanged discard and rebuild every page.
		return POSITION_NONE;
	}

}
