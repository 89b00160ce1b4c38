/*
 * Feeds the big-image pager one zoomable PhotoView per entry of the viewer's static picture list,
 * loading each picture from its show URL through Glide.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.UserPicData;

import uk.co.senab.photoview.PhotoView;

class AlbumPagerAdapter extends PagerAdapter {
    final AlbumBigImgActivity activity;

    AlbumPagerAdapter(AlbumBigImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        // The count is read live from the static list, so a removal followed by
        // notifyDataSetChanged shrinks the pager.
        return AlbumBigImgActivity.picList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE: after each data change the pager drops and rebuilds
        // every page, so a removed photo never keeps its old view.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // -1 by -1 is MATCH_PARENT in both directions, so the photo fills the page.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        PhotoView photoView = new PhotoView(this.activity.context);
        photoView.setLayoutParams(layoutParams);
        String url = ((UserPicData) AlbumBigImgActivity.picList.get(position)).getShowUrl();
        Glide.with(this.activity.context).load(url).placeholder(R.mipmap.user_loading).fitCenter().into(photoView);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself.
        return view == object;
    }
}
