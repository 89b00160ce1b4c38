/*
 * Shows a list of image thumbnails as equal square cells, three across the screen width. The
 * constructor works out the cell side once. getView inflates a cell only when no recycled view is
 * passed in, and tags it with a holder that caches its ImageView. It then starts a Glide load of
 * the item's thumbnail URL into that ImageView, showing pic_default until the load finishes.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.ShuoShuoImage;
import com.cyvaza.qiuai.util.AppUtil;
import com.cyvaza.qiuai.util.DensityUtil;

import java.util.ArrayList;

public class ShuoShuoImageAdapter extends BaseAdapter {
    private int ITEM_WIDTH;
    private Context context;
    private ArrayList<ShuoShuoImage> imageList;

    public ShuoShuoImageAdapter(Context context, ArrayList<ShuoShuoImage> imageList) {
        this.context = context;
        this.imageList = imageList;

        // Side of each square cell: the screen width minus the DensityUtil.dip2px result for 30,
        // split three ways with integer division. If the width is 1080 and that call returns 90,
        // each cell is (1080 - 90) / 3 = 330 by 330.
        ITEM_WIDTH = (AppUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 30))/3;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the hosting view asks for no cells; getItem likewise
        // returns null for it.
        return imageList==null? 0: imageList.size();
    }

    @Override
    public ShuoShuoImage getItem(int position) {
        return imageList==null? null: imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_shuo_shuo_image, null);
            // Square layout params sized by ITEM_WIDTH are set only on newly inflated cells;
            // recycled cells keep the ones they already have.
            convertView.setLayoutParams(new AbsListView.LayoutParams(ITEM_WIDTH, ITEM_WIDTH));
            viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context).load(imageList.get(position).getThumbImageUrl()).asBitmap().listener(new RequestListener<String, Bitmap>() {

            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Returning true tells Glide the bitmap was handled here, so the listener has to
                // set it itself. onException returns false, so Glide's own failure handling still
                // runs.
                viewHolder.ivImage.setImageBitmap(resource);
                return true;
            }
        }).placeholder(R.mipmap.pic_default).into(viewHolder.ivImage);

        return convertView;
    }

    private class ViewHolder {
        private ImageView ivImage;
    }
}
