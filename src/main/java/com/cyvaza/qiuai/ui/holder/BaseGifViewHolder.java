package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.view.View;

/**
 * Base for GIF message holders. It adds only constructors to BaseViewHolder.
 */
public abstract class BaseGifViewHolder extends BaseViewHolder{
    public BaseGifViewHolder(View itemView) {
        super(itemView);
    }

    public BaseGifViewHolder(View itemView, Context context) {
        super(itemView, context);
    }
}
