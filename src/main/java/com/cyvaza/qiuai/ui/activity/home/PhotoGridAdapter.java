/*
 * Grid adapter for the profile's photo thumbnails, reading activity.photos on every call. Each
 * cell is a new 100dp square PhotoView that loads its picture through Glide with a placeholder.
 * The cell starts disabled, and PhotoGridLoadListener enables it once the image is ready.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.UserPicData;
import com.cyvaza.qiuai.ui.view.PhotoView;
import com.cyvaza.qiuai.util.DensityUtil;

class PhotoGridAdapter extends BaseAdapter {
    PhotoGridAdapter(ProfileActivity activity) {
        this.activity = activity;
    }

    final ProfileActivity activity;

    @Override
    public int getCount() {
        // A null list and an empty list both give zero cells.
        return activity.photos == null || activity.photos.size() <= 0 ? 0 : activity.photos.size();
    }

    @Override
    public Object getItem(int position) {
        // The item and its id are both just the position, for example 3 for the fourth cell.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoView pv = new PhotoView(activity);
        // dp2px turns 100dp into pixels for the screen density, so cells keep the same physical
        // size on any device.
        pv.setLayoutParams(new AbsListView.LayoutParams(DensityUtil.dp2px(activity, 100), DensityUtil.dp2px(activity, 100)));
        pv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pv.setEnabled(false);
        Glide.with(activity).load(((UserPicData) activity.photos.get(position)).getShowUrl()).placeholder(R.mipmap.pic_default).listener(new PhotoGridLoadListener(this, pv)).into(pv);
        pv.setZoomEnabled(false);
        return pv;
    }
}
