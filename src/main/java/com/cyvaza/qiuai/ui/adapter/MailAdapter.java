/*
 * Lists mail conversations (MailData) in a RecyclerView, one item_mail_common row each, showing
 * name, city, a formatted update time and an unread badge. Time and count come from a JSON string
 * in each entry, parsed again on every bind. Each bind attaches fresh listeners that carry the
 * entry and its position for avatar taps, long presses, the watch icon and row taps. requestMark
 * and requestMailDelete send a GotoNormalMailRequest or DeleteLettersRequest keyed by quid, and
 * MailDetailCallback or MailDeleteCallback receives the reply along with this adapter.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.MailData;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.DeleteLettersRequest;
import com.cyvaza.qiuai.net.request.GotoNormalMailRequest;
import com.cyvaza.qiuai.ui.dialog.DeleteMailDialog;
import com.cyvaza.qiuai.ui.dialog.LoadingDialog;
import com.cyvaza.qiuai.util.DateFormatUtil;

import java.util.List;
import butterknife.Bind;
import butterknife.ButterKnife;

public class MailAdapter extends RecyclerView.Adapter {

    Context context;
    List items;
    LoadingDialog mailHelper;

    public MailAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        // The field is always null in a fresh instance, so a LoadingDialog is always created here.
        if (mailHelper == null) {
            mailHelper = new LoadingDialog();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast means items must hold only MailData.
        final MailData mailData = (MailData) items.get(position);
        ViewHolder mailViewHolder = (ViewHolder) holder;
        mailViewHolder.tvName.setText(mailData.getName());
        mailViewHolder.tvLocation.setText(mailData.getCity());
        // jsonObject is used with no null check, so mailRelation must parse to a JSON object
        // carrying updateTime and count.
        JSONObject jsonObject = JSON.parseObject(mailData.getMailRelation());
        String updateTime = DateFormatUtil.formatTime(jsonObject.getLong("updateTime"));
        mailViewHolder.tvTime.setText(updateTime);
        String count = jsonObject.getString("count");
        // Any count other than the string "0" shows the badge, a missing count included: "3" shows
        // 3, "0" hides it.
        if (!"0".equals(count)) {
            mailViewHolder.tvUnread.setVisibility(View.VISIBLE);
            mailViewHolder.tvUnread.setText(count);
        } else {
            // Setting GONE explicitly matters because holders are reused and may still show the
            // badge of an earlier row.
            mailViewHolder.tvUnread.setVisibility(View.GONE);
        }
        Glide.with(context).load(mailData.getUrl()).centerCrop().into(mailViewHolder.ivUser);
        // Listeners are replaced on each bind so they capture this row's entry and its position at
        // bind time.
        mailViewHolder.ivUser.setOnClickListener(new MailProfileClickListener(this,mailData));
        mailViewHolder.llMailCommon.setOnLongClickListener(new MailLongClickListener(this,position));
        mailViewHolder.ivUserWatch.setOnClickListener(new MailItemClickListener(this,mailData,position));
        mailViewHolder.itemView.setOnClickListener(new MailItemTapListener(this,mailData,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mail_common, parent, false);
        return new ViewHolder(this, view);
    }

    /**
     * returnFlg is sent as "1" for true and "0" for false; position goes only to the callback.
     */
    final void requestMark(int quid, boolean returnFlg, final int position) {
        GotoNormalMailRequest request = new GotoNormalMailRequest(context, new MailDetailCallback(this,position));
        //第一个参数请求接口需要的参数key，第二个是该参数需要的value
        request.addParam("quid", String.valueOf(quid));
        if (returnFlg) {
            request.addParam("returnFlg", "1");
        } else {
            request.addParam("returnFlg", "0");
        }
        RequestHelper.send(request);
    }

    final void requestMailDelete(DeleteMailDialog dialog, MailData mailData) {
        // The entry's uid is sent under the key quid, and the whole MailData goes to
        // MailDeleteCallback.
        DeleteLettersRequest request = new DeleteLettersRequest(context, new MailDeleteCallback(this, mailData));
        //第一个参数请求接口需要的参数key，第二个是该参数需要的value
        request.addParam("quid", String.valueOf(mailData.getUid()));
        RequestHelper.send(request);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final MailAdapter adapter;
        @Bind(R.id.iv_user_common)
        ImageView ivUser;
        @Bind(R.id.tv_name_common)
        TextView tvName;
        @Bind(R.id.tv_location_common)
        TextView tvLocation;
        @Bind(R.id.tv_time_common)
        TextView tvTime;
        @Bind(R.id.iv_user_watch)
        ImageView ivUserWatch;
        @Bind(R.id.ll_mail_common)
        LinearLayout llMailCommon;
        @Bind(R.id.tv_user_unread)
        TextView tvUnread;

        public ViewHolder(MailAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // No listeners are set here; onBindViewHolder attaches them on each bind instead.
            ButterKnife.bind(this, itemView);
        }
    }
}
