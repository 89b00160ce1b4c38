/*
 * Shows a fixed four-row list of partner search conditions: age, height, minimum education and
 * minimum income. It forwards row taps to the shared click callback. The row count comes from
 * titleList, and each row's title is picked by its position; tvTCond is bound but not filled here.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;

public class CondiAdapter extends BaseRecyclerViewAdapter {
    private String[] titleList = {"Ta的年龄", "Ta的身高", "Ta的最低学历", "Ta的最低收入"};
    private Context context;

    public CondiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_advance_search, parent, false);
        return new BodyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        BodyViewHolder viewHolder = (BodyViewHolder) holder;
        String title = titleList[position];
        viewHolder.tvTitle.setText(title);
        // The click listener is attached only if a callback is already set when the row binds. A
        // callback set later reaches only rows bound after that.
        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's layout position at click time, not the bound position.
                    // The reported index therefore follows the row if it has moved.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(((BodyViewHolder) holder).itemView, pos);
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return titleList.length;
    }


    class BodyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_search_title)
        TextView tvTitle;
        @Bind(R.id.tv_search_cond)
        TextView tvTCond;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
