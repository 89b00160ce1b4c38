/*
 * RecyclerView adapter whose list holds plain image URL strings, one item_regist row each. Every
 * bound row is resized to a fixed fraction of the screen, and its URL is loaded by Glide into the
 * single ImageView with center cropping.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.util.ScreenUtil;

import java.util.List;
import butterknife.Bind;
import butterknife.ButterKnife;

public class RegistAdapter extends RecyclerView.Adapter {

    private List dataList;

    private Context context;

    /**
     * gifts must hold String URLs, since onBindViewHolder casts each element to String.
     */
    public RegistAdapter(Context context, List gifts) {
        this.context = context;
        this.dataList = gifts;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BodyViewHolder hold = (BodyViewHolder) holder;
        // Each row is a third of the screen width by a fifth of its height, using integer
        // division: a 1080 by 1920 screen gives 360 by 384 pixels.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidth(context) / 3, ScreenUtil.getScreenHeight(context) / 5);
        hold.itemView.setLayoutParams(params);

        String url = (String) dataList.get(position);

        // centerCrop fills the fixed-size cell and trims the overflow instead of leaving empty
        // bands.
        Glide.with(context).load(url)
                .centerCrop()
                .into(hold.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_regist, parent, false);
        return new BodyViewHolder(this, view);
    }

    /**
     * 自定义ItemViewHolder
     */
    static class BodyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_item_registe)
        ImageView imageView;

        final RegistAdapter adapter;

        public BodyViewHolder(RegistAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }
}
