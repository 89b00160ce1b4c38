/*
 * Abstract row holder that only passes the view and context on to BaseViewHolder.
 */
package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.view.View;

public abstract class BaseHolder extends BaseViewHolder {

    public BaseHolder(View itemView, Context context) {
        super(itemView, context);
    }
}
