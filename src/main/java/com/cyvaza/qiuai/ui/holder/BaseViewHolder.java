package com.cyvaza.qiuai.ui.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvaza.qiuai.data.CurrentUser;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    protected Context context;

    protected boolean isMale;

    /**
     * Send flags of a mail or voice this user writes, besides -1 (not sent yet) and 1 (sent): on
     * its way, and refused or failed (its error icon shows, and a tap sends it again).
     */
    protected static final int STATUS_SENDING = -2;
    protected static final int STATUS_FAILED = -3;

    public BaseViewHolder(View itemView) {
        this(itemView, itemView.getContext());
    }

    public BaseViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        // Read once per holder. Sex "m" makes isMale true; any other value, including null, makes
        // it false. Later user changes are not seen here.
        if ("m".equals(CurrentUser.getUser().getSex())) {
            isMale = true;
        } else {
            isMale = false;
        }
    }
}
