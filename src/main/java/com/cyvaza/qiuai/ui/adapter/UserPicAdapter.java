/*
 * Grid adapter for a user's album, with one square cell per picture loaded by Glide and a final
 * cell showing the upload image. Cells are built in code as a RelativeLayout holding a
 * center-cropped ImageView. Each holder attaches a UserPicClickListener, which reads pics,
 * selected and url to decide what a tap does.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.ScreenUtil;
import com.cyvaza.qiuai.data.bean.UserPicData;

import java.util.ArrayList;
import java.util.List;

public class UserPicAdapter extends RecyclerView.Adapter<UserPicHolder> {

    Context context;
    /**
     * Raw list, and binding casts each element to UserPicData.
     */
    List pics = new ArrayList<>();
    /**
     * Stays -1 until setSelected is called, and UserPicClickListener treats only 0 specially.
     */
    int selected = -1;
    String url;

    public UserPicAdapter(Context context) {
        this.context = context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public UserPicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Square cells a third of the screen wide: on a 1080-pixel screen each is 360 by 360.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ScreenUtil.getScreenWidth(context)/3, ScreenUtil.getScreenWidth(context)/3);
        RelativeLayout view = new RelativeLayout(parent.getContext());
        view.setLayoutParams(params);
        ImageView photo = new ImageView(parent.getContext());
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.addView(photo);
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // The 5-pixel margins on every side leave gaps between photos, and the values are raw
        // pixels, not dp.
        imgParams.setMargins(5,5,5,5);
        photo.setLayoutParams(imgParams);
        UserPicHolder holder = new UserPicHolder(this,view);
        holder.photo = photo;
        return holder;
    }

    public void addPics(List pics) {
        // Appends rather than replaces, so call clear first to reload; neither method notifies the
        // RecyclerView.
        this.pics.addAll(pics);
    }

    public void clear() {
        pics.clear();
    }

    public void setSelected(int num) {
        selected = num;
    }

    // 最后一格为上传按钮
    @Override
    public int getItemCount() {
        // The extra 1 is the upload cell: with 3 pictures there are 4 items, and position 3 is the
        // upload button.
        return pics.size() + 1;
    }

    @Override
    public void onBindViewHolder(UserPicHolder holder, int position) {
        // An empty album still shows the upload cell at position 0.
        if (position == pics.size()) {
            holder.photo.setImageResource(R.mipmap.bg_upload_pohoto);
        } else {
            UserPicData data = (UserPicData) pics.get(position);
            Glide.with(context).load(data.getShowUrl())
                    .placeholder(R.mipmap.user_loading).centerCrop().into(holder.photo);
        }
    }
}
