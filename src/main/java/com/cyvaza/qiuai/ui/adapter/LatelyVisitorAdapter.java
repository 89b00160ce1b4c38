/*
 * Shows visitor entries (HomeData) in a RecyclerView, one item_lately_visitor row each, with
 * avatar, nickname and two joined text lines. The list starts empty, and addVisitors and clear
 * change it without notifying the RecyclerView, so the display updates only after the caller's
 * notify call. Each ViewHolder binds its views with ButterKnife and attaches listeners for the
 * whole row and the greeting button. requestVisitorInfo sends a SayHelloRequest for a quid and
 * passes the reply to a LatelyVisitorCallback.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.SayHelloRequest;
import com.cyvaza.qiuai.ui.dialog.SayHelloDialog;

import java.util.ArrayList;
import java.util.List;
import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Function: 最近访客 列表 Adapter
 */
public class LatelyVisitorAdapter extends
        RecyclerView.Adapter<LatelyVisitorAdapter.ViewHolder> {
    Context context;
    SayHelloDialog imageHelper;
    /**
     * A raw List whose elements onBindViewHolder casts to HomeData, so only HomeData entries may
     * be added.
     */
    List items = new ArrayList<>();
    static String DIALOG_TAG = "dialog";

    public LatelyVisitorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Inflates with the parent's context rather than the stored one; attachToRoot is false so
        // the RecyclerView attaches the row.
        View root = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_lately_visitor, parent, false);
        return new ViewHolder(this, root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 绑定数据
        HomeData data = (HomeData) items.get(position);
        Glide.with(context).load(data.getUrl()).centerCrop().into(holder.ivAvatar);
        holder.tvNickName.setText(data.getName());
        // Joins with a bar: age 25 and height 170 give "25|170". A null value appears as the text
        // "null".
        String ageAndHeight = data.getWUage() + "|" + data.getHeight();
        holder.tvAgeAndHeight.setText(ageAndHeight);
        holder.tvEducationAndCity.setText(data.getEducation() + "|"
                + data.getCity());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addVisitors(List list) {
        // Appends after existing entries, so repeated loads accumulate and duplicates are kept.
        items.addAll(list);
    }

    public void clear() {
        items.clear();
    }

    public void requestVisitorInfo(String quid) {
        SayHelloRequest request = new SayHelloRequest(context, new LatelyVisitorCallback(this));
        request.addParam("quid", quid);
        RequestHelper.send(request);
    }

    /**
     * Function: 最近访客 列表 ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        final LatelyVisitorAdapter adapter;

        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_nick_name)
        TextView tvNickName;
        @Bind(R.id.tv_age_and_height)
        TextView tvAgeAndHeight;
        @Bind(R.id.tv_education_and_city)
        TextView tvEducationAndCity;
        @Bind(R.id.btn_say_hello)
        Button btnSayHello;

        public ViewHolder(LatelyVisitorAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
            // Listeners are attached once, when the holder is created, and stay as the holder is
            // rebound to other entries.
            itemView.setOnClickListener(new VisitorProfileClickListener(this,adapter));
            btnSayHello.setOnClickListener(new VisitorMessageClickListener(this,adapter));
        }
    }
}
