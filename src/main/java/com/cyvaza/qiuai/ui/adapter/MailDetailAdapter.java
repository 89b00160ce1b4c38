/*
 * Chat-thread adapter that chooses a layout for each MailDetailData by sender and message type.
 * Rows sent by the current user use the right-aligned text layout with a MailSendViewHolder. Rows
 * from the other party use either the left gif layout or the left text layout. Both avatar urls go
 * into every bind, so a holder can draw either side.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.bean.MailDetailData;
import com.cyvaza.qiuai.ui.holder.BaseViewHolder;
import com.cyvaza.qiuai.ui.holder.MailGifViewHolder;
import com.cyvaza.qiuai.ui.holder.MailSendViewHolder;
import com.cyvaza.qiuai.ui.holder.MailTextViewHolder;

import java.util.List;

public class MailDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List details;
    /**
     * Read once in the constructor, so rows are judged against the user who was current when the
     * adapter was built. A row counts as sent only when its from-uuid equals this value.
     */
    private final int myUid;
    private String myAvatarUrl;
    private String otherAvatarUrl;

    public MailDetailAdapter(Context context, List details, String myAvatarUrl, String otherAvatarUrl) {
        this.context = context;
        this.details = details;
        this.myUid = CurrentUser.getUser().getUid();
        this.myAvatarUrl = myAvatarUrl;
        this.otherAvatarUrl = otherAvatarUrl;
    }

    /**
     * Affects only later binds. No notify call is made, so rows already on screen keep the old
     * avatar until they are rebound.
     */
    public void setMyAvatarUrl(String url) {
        myAvatarUrl = url;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public int getItemViewType(int position) {
        MailDetailData data = (MailDetailData) details.get(position);

        // 1: sent by the current user, 2: received text, 3: received gif (message types 4002/4003)
        return data.getFromUuid() == myUid ? 1 : (data.getMessageType() == 4002 || data.getMessageType() == 4003 ? 3 : 2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Repeats the branching of getItemViewType so each cast matches the holder made for that
        // row. For example, an incoming row of message type 4003 was created as a
        // MailGifViewHolder and is bound as one.
        if (((MailDetailData) details.get(position)).getFromUuid() != myUid) {
            if (((MailDetailData) details.get(position)).getMessageType() == 4002 || ((MailDetailData) details.get(position)).getMessageType() == 4003)
                ((MailGifViewHolder) holder).bind(((MailDetailData) details.get(position)), myAvatarUrl, otherAvatarUrl);
            else
                ((MailTextViewHolder) holder).bind(((MailDetailData) details.get(position)), myAvatarUrl, otherAvatarUrl);
        } else {
            ((MailSendViewHolder) holder).bindMail(((MailDetailData) details.get(position)), myAvatarUrl, otherAvatarUrl);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Would stay null only for a view type other than 1, 2 or 3, which getItemViewType never
        // returns.
        BaseViewHolder holder = null;
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_righttext_mail, parent, false);
                holder = new MailSendViewHolder(view, context);
                break;
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_lefttext_mail, parent, false);
                holder = new MailTextViewHolder(view, context);
                break;
            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_leftgif_mail, parent, false);
                holder = new MailGifViewHolder(view, context);
                break;
        }

        return holder;
    }
}
