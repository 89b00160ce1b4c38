/*
 * Gives RecyclerView adapters a shared item-click callback. Subclasses read mOnItemClickLitener,
 * which stays null until setOnItemClickLitener is called, so they must check it before using it.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @Description 基础适配器
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected OnItemClickLitener mOnItemClickLitener;

    //1.定义点击事件
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    //2.提供给外部可调用的方法
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
