/*
 * Base for list row holders; subclasses look up their views against the row's itemView.
 */
package com.cyvaza.qiuai.ui.holder;

import android.view.View;

/**
 * Description: 列表viewholder的基类，构造时找好所有控件，绑定时调用loadData
 */
public abstract class BaseRecyclerViewHolder extends BaseViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        // Runs before subclass field initializers and constructor bodies.
        initAllViews();
    }

    protected View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public abstract void initAllViews();

    public abstract void loadData(Object data);
}
