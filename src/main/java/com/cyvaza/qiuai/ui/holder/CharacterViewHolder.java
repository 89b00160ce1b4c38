/*
 * Binds one character tag as a toggle sized to a quarter of the screen width less margins; its
 * selected state comes from usedList, and each tap flips it and posts an add or remove event for
 * MyTagActivity on the EventBus.
 */
package com.cyvaza.qiuai.ui.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.TagData;
import com.cyvaza.qiuai.util.AppUtil;
import com.cyvaza.qiuai.util.DensityUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Description: 性格标签
 */
public class CharacterViewHolder extends BaseRecyclerViewHolder{

    public static int LAYOUT_ID = R.layout.item_character;
    private TextView tvTag;
    private TagData tag;
    /**
     * Set by the owner before loadData; the holder reads it but never changes it.
     */
    public List<TagData> usedList;

    public CharacterViewHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void initAllViews() {
        tvTag = (TextView) findViewById(R.id.tv_tag);
        // Sized for four per row after 50dp of margins: on a 1080px screen at density 3, (1080 -
        // 150) / 4 = 232px with integer division.
        int width = (AppUtil.getScreenWidth(context)- DensityUtil.dip2px(context, 50))/4;
        // The cast requires tv_tag to sit in a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTag.getLayoutParams();
        params.width = width;
    }

    @Override
    public void loadData(Object data) {
        this.tag = (TagData)data;
        tvTag.setText(tag.getName());
        // Selection follows usedList. With a null or empty list, no tag is shown as selected.
        if(usedList != null && usedList.size() >0){
            // contains relies on TagData.equals to match the bound tag.
            if(usedList.contains(tag)){
                tvTag.setSelected(true);
            }else {
                tvTag.setSelected(false);
            }
        }else {
            tvTag.setSelected(false);
        }

        tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's own selected state decides which event is sent, since usedList is not
                // updated here.
                if(tvTag.isSelected()){
                    tvTag.setSelected(false);
                    EventBus.getDefault().post(tag, "MyTagActivity.removeTag");
                }else{
                    tvTag.setSelected(true);
                    EventBus.getDefault().post(tag, "MyTagActivity.addTag");
                }
            }
        });
    }
}
