/*
 * RecyclerView adapter that shows one item_quick_msg row per QuickMailData, each displaying its
 * quick-mail text. A caller-supplied OnQuickItemClickListener is kept on the adapter. While that
 * listener is set, each bound row's item view gets a QuickMsgClickListener built from this adapter
 * and the row's holder.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.QuickMailData;

import java.util.List;
import butterknife.Bind;
import butterknife.ButterKnife;

public class QuickMsgAdapter extends RecyclerView.Adapter {

    private List dataList;

    private Context context;

    /**
     * May stay null; rows bound while it is null get no click listener, so set it before the list
     * is first bound, or rebind the rows afterwards.
     */
    OnQuickItemClickListener clickListener;

    public QuickMsgAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setClickListener(OnQuickItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BodyViewHolder hold = (BodyViewHolder) holder;

        QuickMailData data = (QuickMailData) dataList.get(position);

        hold.tvQuickMsg.setText(data.getQuickMail());
        if (clickListener != null) {
            // The holder is passed rather than a position, so the listener receives the holder
            // itself instead of an index fixed at bind time.
            hold.itemView.setOnClickListener(new QuickMsgClickListener(this, hold));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quick_msg, parent, false);
        return new BodyViewHolder(this, view);
    }

    /**
     * 自定义ItemViewHolder
     */
    static class BodyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_quick_msg)
        TextView tvQuickMsg;

        final QuickMsgAdapter adapter;

        public BodyViewHolder(QuickMsgAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }
}
