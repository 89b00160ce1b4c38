/*
 * Shows a list of tags in CharacterViewHolder rows. Each row receives the adapter's current
 * used-tag list just before it loads its own tag.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.data.bean.TagData;
import com.cyvaza.qiuai.ui.holder.CharacterViewHolder;

import java.util.List;

/**
 * @Description 性格,爱好,择偶要求列表适配器
 */

public class CharacterRecyclerAdapter extends RecyclerView.Adapter<CharacterViewHolder> {
    private Context mContext;
    private List<TagData> tagList;
    private List<TagData> usedList;

    public CharacterRecyclerAdapter(Context context, List<TagData> tagList, List<TagData> usedList) {
        mContext = context;
        this.tagList = tagList;
        this.usedList = usedList;
    }

    /**
     * Only swaps the reference. Rows already on screen keep the old list until they are bound
     * again, and nothing here calls a notify method.
     */
    public void setUsedList(List<TagData> usedList) {
        this.usedList = usedList;
    }

    @Override
    public CharacterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(CharacterViewHolder.LAYOUT_ID, parent, false);
        CharacterViewHolder viewHolder = new CharacterViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CharacterViewHolder holder, int position) {
        // Assigned before loadData, so the holder already has the current used list while it
        // loads.
        holder.usedList = usedList;
        holder.loadData(tagList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null tag list gives zero rows instead of throwing.
        return tagList == null ? 0 : tagList.size();
    }

}
