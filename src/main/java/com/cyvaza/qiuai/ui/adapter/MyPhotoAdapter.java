/*
 * Shows a user's photos as square thumbnails in a RecyclerView and opens the large-image screen
 * when one is tapped. Glide loads each row's image from the item's show URL, and the holder sizes
 * its ImageView from the screen width when the holder is created. A tap stores the whole list and
 * the tapped index in static fields of AlbumBigImgActivity and then starts that screen for a
 * result, so the Context must be an Activity.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.UserPicData;
import com.cyvaza.qiuai.ui.activity.mine.AlbumBigImgActivity;
import com.cyvaza.qiuai.util.AppUtil;
import com.cyvaza.qiuai.util.DensityUtil;
import com.cyvaza.qiuai.util.IntentUtil;

import java.util.List;

public class MyPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<UserPicData> dataList;


    public MyPhotoAdapter(Context context, List<UserPicData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must trigger
     * the refresh.
     */
    public void setDataList(List<UserPicData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_photo, parent, false);
        return new BodyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 加载图片并显示
        final BodyViewHolder viewHolder = (BodyViewHolder) holder;
        final String url = dataList.get(position).getShowUrl();
        // The listener sets the decoded bitmap itself and returns true, so Glide skips its own
        // set; onException returns false, so Glide still handles a failure in its usual way.
        Glide.with(context).load(url).asBitmap().placeholder(R.mipmap.pic_default)
                .centerCrop().listener(new RequestListener<String, Bitmap>() {

                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        viewHolder.ivPhoto.setImageBitmap(resource);
                        return true;
                    }
                }).into(viewHolder.ivPhoto);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statics are set before the start call, so they are in place when the new
                // screen opens; position is the value captured at bind time.
                AlbumBigImgActivity.picList = dataList;
                AlbumBigImgActivity.currentIndex = position;
                IntentUtil.startActivityForResult((Activity) context, AlbumBigImgActivity.class, 1200);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, because there is no null check here.
        return dataList.size();
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_photo)
        ImageView ivPhoto;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            int width = AppUtil.getScreenWidth(context);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivPhoto.getLayoutParams();
            // Fits four and a half thumbnails across. E.g. on a 1080 px screen where dip2px
            // returns 45 px: (1080 - 45 - 40) / 4.5 = 221 px. The height is set equal to the width
            // so each cell is square.
            params.width = (int) ((width - DensityUtil.dip2px(context, 15.0F) - 40) / 4.5);
            params.height = params.width;
        }
    }
}
