package com.cyvaza.qiuai.ui.activity.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.h_2;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.UserPicData;
import com.cyvaza.qiuai.ui.view.PhotoView;
import com.cyvaza.qiuai.util.DensityUtil;

/**
 * Grid of profile photos, each cell 100dp square.
 */
class PhotoGridAdapter extends BaseAdapter {
    PhotoGridAdapter(ProfileActivity activity) {
        this.activity = activity;
    }

    final ProfileActivity activity;

    @Override
    public int getCount() {
        // A null or empty photo list gives zero cells.
        return activity.photos == null || activity.photos.size() <= 0 ? 0 : activity.photos.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns the position, not the photo, so callers index activity.photos
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused. Every call builds a new PhotoView.
        PhotoView pv = new PhotoView(activity);
        pv.setLayoutParams(new AbsListView.LayoutParams(DensityUtil.dp2px(activity, 100), DensityUtil.dp2px(activity, 100)));
        pv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cell stays disabled until PhotoGridLoadListener enables it after a successful load.
        pv.setEnabled(false);
        h_2.a(activity).a(((UserPicData) activity.photos.get(position)).getShowUrl()).a(R.mipmap.pic_default).a(new PhotoGridLoadListener(this, pv)).a(pv);
        pv.setZoomEnabled(false);
        return pv;
    }
}
