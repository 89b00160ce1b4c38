/*
 * A LinearLayout that shows adverts in a pager and marks the current page with a row of dots.
 * Adverts, their views, adapters and page indexes are kept in maps keyed by a string. currentKey
 * picks which advert list scrollToNext and onClick read. onFinishInflate binds the child views and
 * starts one AutoScrollTask. onDetachedFromWindow releases every map and GIF drawable and then
 * sets detached.
 */
package com.cyvaza.j_libs.advert;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.cyvaza.j_libs.AppConfig;
import com.cyvaza.j_libs.R;
import com.cyvaza.j_libs.core.AdvertManager;
import com.cyvaza.j_libs.core.ImageLoader;
import com.cyvaza.j_libs.util.StringUtil;
import com.cyvaza.j_libs.views.AdvertPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class BillBoard extends LinearLayout implements View.OnClickListener {

	private LinearLayout pointLayout;
	AdvertPager pager;
	private final int pageStep = 1;
	/**
	 * The advert list for each key. A list's positions match the numeric tags that onClick parses.
	 */
	HashMap<String, ArrayList<AdvertItem>> adverts = new HashMap<String, ArrayList<AdvertItem>>();
	HashMap<String, ArrayList<View>> adViews = new HashMap<String, ArrayList<View>>();
	private HashMap<String, ADAdapter> adapters = new HashMap<String, ADAdapter>();
	private HashMap<String, Integer> pageIndexes = new HashMap<String, Integer>();
	private boolean loading = false;
	public int intervalMillis = 1000;
	String currentKey = "";
	/**
	 * This is set only after releaseAll has run during detach, and nothing in this class resets
	 * it.
	 */
	boolean detached = false;
	Handler handler = new BillBoardHandler(this);
	private AutoScrollTask scrollTask = null;
	private Context context;

	public BillBoard(Context context) {
		super(context);
		this.context = context;
	}

	public BillBoard(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public BillBoard(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Paints the dot at position red and every other dot gray, so a position outside 0..count-1
	 * leaves all dots gray. bindViews must have set pointLayout first.
	 */
	final void updatePoints(int position) {
		int count = pointLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			if (i == position) {
				pointLayout.getChildAt(i).setBackgroundResource(R.drawable.red_point);
			} else {
				pointLayout.getChildAt(i).setBackgroundResource(R.drawable.gray_point);
			}
		}
	}

	final void loadGif(final GifImageView gifView, final AdvertItem ad) {
		// split returns an empty array for a url made only of slashes, which is why len is
		// checked. Otherwise the last segment is appended straight to AppConfig.rootDir:
		// ".../b.GIF" is downloaded to rootDir + "b.GIF", while "b.png" or "b.Gif" is shown
		// through displayImage.
		String[] urlArray = ad.url.split("/");
		int len = urlArray.length;
		if (len != 0) {
			final String fileName = AppConfig.rootDir + urlArray[len - 1];
			if (urlArray[len - 1].endsWith("gif") || urlArray[len - 1].endsWith("GIF")) {
				ImageLoader.getInstance().download(ad.url, fileName, new GifLoadCallback(this, gifView, fileName));
			} else {
				ImageLoader.getInstance().displayImage(null, ad.url, gifView, 0, 0);
				return;
			}
		}
	}

	/**
	 * Moves forward one page and wraps from the last page to page 0. With 3 adverts, page 1 goes
	 * to 2 and page 2 goes to 0. If the current item is already past the end of the list, nextPage
	 * keeps its value and the same page is set again.
	 */
	final void scrollToNext() {
		int currentPage = pager.getCurrentItem();
		int nextPage = currentPage;
		// Nothing happens when no key is selected, the key has no list, or its list is empty.
		if (StringUtil.isEmpty(currentKey)) {
			return;
		}
		if (!adverts.containsKey(currentKey)) {
			return;
		}
		int totalPage = adverts.get(currentKey).size();
		if (totalPage == 0) {
			return;
		}
		if (currentPage + 1 == totalPage) {
			nextPage = 0;
		} else if (currentPage + 1 < totalPage) {
			nextPage = currentPage + 1;
		}
		pager.setCurrentItem(nextPage, true);
	}

	/**
	 * This runs from onFinishInflate, so the ad_pager and layout_quanquan children must be in the
	 * inflated layout. The null check stops a repeat call from starting a second AutoScrollTask.
	 */
	private void bindViews() {
		this.pager = (AdvertPager) findViewById(R.id.ad_pager);
		this.pointLayout = (LinearLayout) findViewById(R.id.layout_quanquan);
		this.pager.setOnPageChangeListener(new PageChangeListener(this));
		if (scrollTask == null) {
			scrollTask = new AutoScrollTask(this);
			scrollTask.start();
		}
	}

	/**
	 * Each GifDrawable in the cached views is recycled before the view lists are cleared,
	 * because after the clear they can no longer be reached.
	 */
	public void releaseAll() {
		// The adapter is detached first, so the pager stops using the view lists before they are
		// emptied.
		pager.setAdapter(null);
		adverts.clear();
		for (Map.Entry<String, ArrayList<View>> entry : adViews.entrySet()) {
			ArrayList<View> singles = entry.getValue();
			for (int i = 0; i < singles.size(); i++) {
				View singleView = singles.get(i);
				if (singleView instanceof GifImageView) {
					GifImageView gifView = (GifImageView) singleView;
					GifDrawable gifDrawable = gifView.getDrawable() instanceof GifDrawable ? (GifDrawable) gifView.getDrawable() : null;
					if (gifDrawable != null) {
						gifDrawable.recycle();
					}
				}
			}
		}
		adViews.clear();
		adapters.clear();
		pageIndexes.clear();
	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored while the board is not VISIBLE.
		if (this.getVisibility() == BillBoard.VISIBLE) {
			// The tag must be a String holding a decimal index into the currentKey list. If it is
			// not, the cast or parseInt throws.
			int index = Integer.parseInt((String) v.getTag());
			AdvertItem ad = adverts.get(currentKey).get(index);
			// Adverts of type 3 are never passed on. Any other type reaches the AdvertManager
			// listener, if one is set.
			if (ad.type != 3) {
				if (AdvertManager.getInstance().getListener() != null) {
					AdvertManager.getInstance().getListener().onAdvertClick(currentKey, ad);
				}
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		releaseAll();
		detached = true;
		super.onDetachedFromWindow();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	/**
	 * Pages of one billboard key: its advert views.
	 */
	static class ADAdapter extends PagerAdapter {
		final ArrayList<View> views;

		ADAdapter(ArrayList<View> views) {
			this.views = views;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * The view itself is returned as the page key, which is why isViewFromObject compares by
		 * identity.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
