/*
 * View holder for one album cell. It keeps the adapter and the photo view, which the adapter
 * assigns after construction, and attaches the tap listener to the whole cell.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

class UserPicHolder extends RecyclerView.ViewHolder {

    ImageView photo;
    final UserPicAdapter adapter;

    public UserPicHolder(UserPicAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new UserPicClickListener(this, adapter));
    }


}
