/*
 * Shows a list of people as rows with an avatar and short profile details. The adapter owns its
 * item list, which starts empty and changes only through appendItems and clear. Neither method
 * notifies the RecyclerView, so callers must notify it after changing the data. Each holder gets
 * its click listener once, when it is created, together with this adapter.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.HomeData;

import java.util.ArrayList;
import java.util.List;
import butterknife.Bind;
import butterknife.ButterKnife;

public class CollectionPeopleAdapter extends RecyclerView.Adapter<CollectionPeopleAdapter.ViewHolder> {
    /**
     * Owned by the adapter and filled by copying elements in appendItems, so the caller's list is
     * not kept.
     */
    final List<HomeData> items = new ArrayList();
    Context context;
    public CollectionPeopleAdapter(Context context){
        this.context=context;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_people, parent, false);
        return new ViewHolder(this, itemView);
    }

    /**
     * Empties the list without notifying; the RecyclerView keeps showing old rows until the caller
     * notifies it.
     */
    public void clear(){
        items.clear();
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeData data= (HomeData) items.get(position);
        // Glide loads the avatar asynchronously into the recycled ImageView, cropping it to fill
        // the view.
        Glide.with(context).load(data.getUrl()).centerCrop().into(holder.ivAvatar);
        holder.tvNickName.setText(data.getName());
        // Age and height are joined with a bar; for example, 25 and 170 give "25|170".
        String ageAndHeight=data.getWUage()+"|"+data.getHeight();
        holder.tvAgeAndHeight.setText(ageAndHeight);
        holder.tvEducationAndCity.setText(data.getEducation()+"|"+data.getCity());


    }

    /**
     * The raw list is added unchecked, so a non-HomeData element fails only when its row is bound.
     */
    public void appendItems(List items) {
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_nick_name)
        TextView tvNickName;
        @Bind(R.id.tv_age_and_height)
        TextView tvAgeAndHeight;
        @Bind(R.id.tv_education_and_city)
        TextView tvEducationAndCity;
        final CollectionPeopleAdapter adapter;

        public ViewHolder(CollectionPeopleAdapter adapter,View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
            // The listener is set once per holder rather than on every bind, so it must find the
            // current item through the holder, not through a position captured here.
            itemView.setOnClickListener(new CollectionPeopleClickListener(this,adapter));
        }
    }
}
