package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.view.View;

import com.cyvaza.qiuai.data.bean.MailDetailData;

/**
 * Base for GIF message holders. It adds constructors and the loadData every row binds through.
 */
public abstract class BaseGifViewHolder extends BaseViewHolder{
    public BaseGifViewHolder(View itemView) {
        super(itemView);
    }

    public BaseGifViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    public abstract void loadData(MailDetailData mailDetailData, String avatar, String name);
}
