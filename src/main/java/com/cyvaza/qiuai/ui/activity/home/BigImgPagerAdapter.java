/*
 * Pager adapter for the full-size photo viewer, reading the photo list and the shared key and
 * click listeners from the fragment. Each page is inflated fresh, loads its photo through Glide
 * with its own BigImgLoadListener, and is removed from the container when the pager destroys it.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.UserPicData;
import com.cyvaza.qiuai.ui.view.MaterialProgressBar;
import com.cyvaza.qiuai.ui.view.PhotoView;

class BigImgPagerAdapter extends PagerAdapter {
    BigImgPagerAdapter(ShowBigImgFragment fragment) {
        this.fragment = fragment;
    }

    final ShowBigImgFragment fragment;

    @Override
    public int getCount() {
        // The page count follows fragment.userPics directly, so that list must be set before the
        // adapter is attached.
        return fragment.userPics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's root view is also its key object, because instantiateItem returns that same
        // view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_show_bigimg, null, false);
        PhotoView pv = (PhotoView) v.findViewById(R.id.photoview_detail);
        MaterialProgressBar pb = (MaterialProgressBar) v.findViewById(R.id.pb_showbig_detail);
        // Only the page at fragment.position animates from fragment.info. Every other page appears
        // without that animation.
        if (fragment.position == position) {
            pv.animateFrom(fragment.info);
        }
        Glide.with(fragment.getActivity()).load(((UserPicData) fragment.userPics.get(position)).getShowUrl()).fitCenter().listener(new BigImgLoadListener(this, pb)).into(pv);
        // Taking focus lets the view receive key events, so the shared key listener can catch
        // Back.
        pv.setFocusableInTouchMode(true);
        pv.requestFocus();
        pv.setOnKeyListener(fragment.keyListener);
        pv.setOnClickListener(fragment.clickListener);
        pv.setTag(position);
        pv.setZoomEnabled(true);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
