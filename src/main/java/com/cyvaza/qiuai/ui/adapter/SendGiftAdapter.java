/*
 * List of users a gift can be sent to. Each HomeData row shows an avatar, the name, age with
 * height, and city with education, and its icon gets a SendGiftClickListener for that user. The
 * adapter keeps the GiftMailSubBean passed in. sendGift sends a SendGiftRequest whose reply goes
 * to a SendGiftCallback.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.GiftMailSubBean;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.SendGiftRequest;
import com.cyvaza.qiuai.ui.dialog.LoadingDialog;

import java.util.List;
import butterknife.Bind;
import butterknife.ButterKnife;

public class SendGiftAdapter extends RecyclerView.Adapter {
    GiftMailSubBean giftMail;
    Context context;
    private List items;
    private LoadingDialog dialog;

    public SendGiftAdapter(Context context, List items, GiftMailSubBean giftMail) {
        this.context = context;
        this.items = items;
        this.giftMail = giftMail;
        dialog = new LoadingDialog();
    }

    /**
     * 赠送礼物
     */
    final void sendGift(int quid, int giftId) {
        // Both ids are sent as decimal strings under the keys quid and giftId; for example, giftId
        // 7 becomes "7".
        SendGiftRequest request = new SendGiftRequest(context, new SendGiftCallback(this));
        request.addParam("quid", String.valueOf(quid));
        request.addParam("giftId", String.valueOf(giftId));
        RequestHelper.send(request);
    }

    /**
     * Replaces the list without notifying the RecyclerView. getItemCount reads the list unchecked,
     * so it must be non-null before layout.
     */
    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        HomeData data = (HomeData) items.get(position);

        // The user_loading placeholder shows until the load completes, and centerCrop scales the
        // picture to fill the view, cropping any overflow.
        Glide.with(context)
                .load(data.getUrl())
                .placeholder(R.mipmap.user_loading)
                .centerCrop()
                .into(h.ivUser);
        h.tvName.setText(data.getName());
        // For example, age 25 and height 170 render as "25岁 | 170".
        h.tvAgeHeight.setText(data.getWUage() + "岁 | " + data.getHeight());
        h.tvLocaEducation.setText(data.getCity() + " | " + data.getEducation());
        // A fresh listener is attached on every bind, so a recycled holder's button targets the
        // newly bound user.
        h.ivUserSayhello.setOnClickListener(new SendGiftClickListener(this, data));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_send_gift, parent, false);
        ViewHolder h = new ViewHolder(this, contentView);
        return h;
    }

    /**
     * ButterKnife fills the annotated fields inside the constructor, so they are set as soon as
     * the holder exists.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_user_search)
        ImageView ivUser;
        @Bind(R.id.tv_name_search)
        TextView tvName;
        @Bind(R.id.tv_age_height)
        TextView tvAgeHeight;
        @Bind(R.id.tv_loca_education)
        TextView tvLocaEducation;
        @Bind(R.id.iv_user_sayhello)
        ImageView ivUserSayhello;
        final SendGiftAdapter adapter;

        public ViewHolder(SendGiftAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }
}
