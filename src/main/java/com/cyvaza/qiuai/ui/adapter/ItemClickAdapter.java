/*
 * Base RecyclerView adapter that holds one OnItemClickListener for subclasses to call; setting
 * another listener replaces it.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;

public abstract class ItemClickAdapter extends RecyclerView.Adapter{

    protected OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
