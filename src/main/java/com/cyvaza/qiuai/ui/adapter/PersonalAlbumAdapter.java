/*
 * Shows a grid of the user's pictures followed by one extra upload tile, with each cell built in
 * code. The adapter owns its list: setUserPics only adds to it, and only clearUserPics empties it.
 * Tapping the trailing tile either opens payUrl in WebViewActivity or calls pickImage on the host,
 * depending on picMaxNum and payUrl. Tapping a picture opens the large-image screen through static
 * fields, so the Context must be a PersonalAlbumActivity.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.UserPicData;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.mine.AlbumBigImgActivity;
import com.cyvaza.qiuai.ui.activity.mine.PersonalAlbumActivity;
import com.cyvaza.qiuai.util.AppUtil;
import com.cyvaza.qiuai.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonalAlbumAdapter extends RecyclerView.Adapter<PersonalAlbumAdapter.ViewHolder> {

    private List<UserPicData> userPics;
    private Context context;
    /**
     * -1 is the unset value; onClick treats -1 and any non-zero value alike, and only 0 can divert
     * to payUrl.
     */
    private int picMaxNum = -1;
    private String payUrl;

    public PersonalAlbumAdapter(Context context) {
        userPics = new ArrayList<>();
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each cell is a square a third of the screen wide, e.g. 360 by 360 px on a 1080 px
        // screen.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                AppUtil.getScreenWidth(context) / 3, AppUtil.getScreenWidth(context) / 3);
        RelativeLayout relativeLayout = new RelativeLayout(parent.getContext());
        relativeLayout.setLayoutParams(lp);
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        relativeLayout.addView(imageView);
        RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A 5 px margin on each side of the image leaves a 10 px gap between neighbouring cells.
        vlp.setMargins(5,5,5,5);
        imageView.setLayoutParams(vlp);

        ViewHolder viewHolder = new ViewHolder(relativeLayout);
        viewHolder.imageView = imageView;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position size is the extra slot added by getItemCount. E.g. with 3 pictures, position 3
        // shows the upload image.
        if (position == userPics.size()) {
            holder.imageView.setImageResource(R.mipmap.bg_upload_pohoto);
        } else {
            UserPicData userPicData = userPics.get(position);
            Glide.with(context).load(userPicData.getShowUrl()).
                    placeholder(R.mipmap.user_loading).centerCrop().into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the number of pictures, so an empty album still shows the upload tile.
        return userPics.size() + 1;
    }

    public void setUserPics(List<UserPicData> userPics) {
        // Appends rather than replaces. Call clearUserPics first to load a fresh set, and notify
        // the RecyclerView afterwards, since neither method does.
        this.userPics.addAll(userPics);
    }

    public void clearUserPics() {
        userPics.clear();
    }

    public void setPicMaxNum(int picMaxNum) {
        this.picMaxNum = picMaxNum;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because the holder is reused for
                    // different rows.
                    int currentIndex = getLayoutPosition();
                    if (currentIndex == userPics.size()) {

                        // Only picMaxNum == 0 with a non-empty payUrl opens WebViewActivity; every
                        // other case, including -1, calls pickImage.
                        if (picMaxNum != -1) {
                            if (picMaxNum == 0) {
                                if (!TextUtils.isEmpty(payUrl)) {
                                    WebViewActivity.url = payUrl;
                                    IntentUtil.startActivity(context, WebViewActivity.class);
                                }else {
                                    ((PersonalAlbumActivity)context).pickImage();
                                }
                            }else {
                                ((PersonalAlbumActivity)context).pickImage();
                            }
                        }else {
                            ((PersonalAlbumActivity)context).pickImage();
                        }

                    } else {
                        // Passes the adapter's own list, not a copy; request code 1200 returns the
                        // result to the host Activity.
                        AlbumBigImgActivity.picList = userPics;
                        AlbumBigImgActivity.currentIndex = getLayoutPosition();
                        IntentUtil.startActivityForResult((Activity) context, AlbumBigImgActivity.class, 1200);
                    }
                }
            });

        }
    }
}
