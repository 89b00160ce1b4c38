/*
 * RecyclerView adapter that renders search results, one item_search row per HomeData, showing
 * photo, name, age with height, and city with education. The photo and the iv_user_sayhello icon
 * get click listeners built from this adapter and the row position. returnGift sends a request
 * whose SearchMailCallback is given a position. setDataList replaces the list that was given to
 * the constructor.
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
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.GotoNormalMailRequest;
import com.cyvaza.qiuai.ui.dialog.LoadingDialog;

import java.util.List;
import butterknife.Bind;
import butterknife.ButterKnife;

public class SearchAdapter extends RecyclerView.Adapter {

    Context    context;
    List<HomeData> dataList;
    LoadingDialog requestHelper;

    public SearchAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
        requestHelper = new LoadingDialog();
    }

    /**
     * Only the reference is replaced and nothing is notified, so the caller must refresh the
     * RecyclerView, for example with notifyDataSetChanged, for the new rows to show.
     */
    public void setDataList(List dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder hold = (ViewHolder) holder;
        HomeData data = (HomeData)dataList.get(position);

        Glide.with(context).load(data.getUrl())
                .placeholder(R.mipmap.user_loading)
                .centerCrop()
                .into(hold.ivUser);
        hold.tvName.setText(data.getName());
        // Age, then the 岁 suffix, then height: age 25 and height 170 read "25岁 | 170".
        hold.tvAgeHeight.setText(data.getWUage() + "岁 | " + data.getHeight());
        hold.tvLocaEducation.setText(data.getCity() + " | " + data.getEducation());
        // Both listeners capture the position at bind time rather than the holder, so each refers
        // to the index this row had when it was last bound.
        hold.ivUser.setOnClickListener(new SearchProfileClickListener(this, position));
        hold.ivUserSayhello.setOnClickListener(new SearchFollowClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
        return new ViewHolder(this, view);
    }

    /**
     * 提交 quid 与 returnFlg 请求，回调时带上条目位置
     */
    final void returnGift(int quid, boolean status, int position) {
        GotoNormalMailRequest request = new GotoNormalMailRequest(context, new SearchMailCallback(this, position));
        request.addParam("quid", String.valueOf(quid));
        // returnFlg carries status as "1" or "0": quid 7 with status false sends quid="7" and
        // returnFlg="0".
        if (status) {
            request.addParam("returnFlg", "1");
        } else {
            request.addParam("returnFlg", "0");
        }
        RequestHelper.send(request);
    }

    /**
     * 自定义ItemViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_user_search)
        ImageView ivUser;
        @Bind(R.id.tv_name_search)
        TextView  tvName;
        @Bind(R.id.tv_age_height)
        TextView  tvAgeHeight;
        @Bind(R.id.tv_loca_education)
        TextView  tvLocaEducation;
        @Bind(R.id.iv_user_sayhello)
        ImageView ivUserSayhello;

        final SearchAdapter adapter;

        public ViewHolder(SearchAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }
    }
}
