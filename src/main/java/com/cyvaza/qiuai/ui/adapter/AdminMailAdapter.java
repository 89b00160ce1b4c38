/*
 * Lists admin mail messages in a RecyclerView. The caller's list, which holds AdminMailData items,
 * is read on each bind, and every row shows a formatted send date, the mail title and the message
 * body. The body is rendered as HTML when it is non-empty. Each bind also attaches a click
 * listener to the row's image, and that listener receives this adapter.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.AdminMailData;
import com.cyvaza.qiuai.ui.dialog.LoadingDialog;
import com.cyvaza.qiuai.util.DateFormatUtil;

import java.util.List;
import butterknife.Bind;
import butterknife.ButterKnife;

public class AdminMailAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Kept by reference, not copied, so changes the caller makes to this list appear after the
     * adapter is notified.
     */
    private List items;
    private LoadingDialog helper;
    public AdminMailAdapter(Context context,List items){
        this.context=context;
        this.items=items;
        helper=new LoadingDialog();
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The adapter creates only one holder type, so this cast always matches what
        // onCreateViewHolder returned.
        ViewHolder viewHolder= (ViewHolder) holder;
        AdminMailData data= (AdminMailData) items.get(i);
        long time= data.getSendDatetime();
        viewHolder.tvAdminDate.setText(DateFormatUtil.formatDate(time));
        viewHolder.tvAdminTitle.setText(data.getMailTitle());
        if(!TextUtils.isEmpty(data.getMessage())){
            viewHolder.tvAdminContent.setText(android.text.Html.fromHtml(data.getMessage()));
        }else{
            // Clearing is needed because holders are recycled; without it, a row with an empty
            // message would keep the previous row's text.
            viewHolder.tvAdminContent.setText("");
        }
        // A new listener is attached on every bind, replacing the one set when the holder was last
        // bound.
        viewHolder.ivAdminGetfare.setOnClickListener(new MobileChargeClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater= LayoutInflater.from(context);
        // attachToRoot is false so that the RecyclerView adds the row itself, while the parent's
        // layout params still apply.
        View itemView= inflater.inflate(R.layout.item_admin,viewGroup,false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_admin_date)
        TextView tvAdminDate;
        @Bind(R.id.tv_admin_title)
        TextView tvAdminTitle;
        @Bind(R.id.tv_admin_content)
        TextView tvAdminContent;
        @Bind(R.id.iv_admin_getfare)
        ImageView ivAdminGetfare;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


    }
}
