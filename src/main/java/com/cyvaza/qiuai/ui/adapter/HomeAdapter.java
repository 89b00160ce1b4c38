/*
 * Adapts a list of HomeData to a RecyclerView of square avatar cells, where row position p shows
 * list entry p + 5. Each row inflates item_home into a BodyViewHolder, whose constructor binds the
 * views and attaches click listeners that hold both the holder and this adapter. Binding sizes the
 * cell container and loads the entry's image with Glide, choosing a placeholder by the current
 * user's sex. requestAvatar sends a SayHelloRequest for a quid and hands the reply to a
 * HomeFollowCallback together with the target ImageView.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.SayHelloRequest;
import com.cyvaza.qiuai.ui.dialog.SayHelloDialog;
import com.cyvaza.qiuai.util.ScreenUtil;

import java.util.List;
import butterknife.Bind;
import butterknife.ButterKnife;

public class HomeAdapter extends RecyclerView.Adapter {
    Context context;
    List<HomeData> items;
    final SayHelloDialog imageHelper;

    /**
     * The list is kept, not copied, so the caller's later changes to it show up in getItemCount
     * and binding.
     */
    public HomeAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        imageHelper = new SayHelloDialog();
    }

    @Override
    public int getItemCount() {
        // Five entries or fewer yield no rows. Otherwise five entries are held back, so 12
        // entries give 7 rows, at positions 0 to 6.
        int itemCount;
        if (items.size() <= 5) {
            itemCount = 0;
        } else {
            itemCount = items.size() - 5;
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a BodyViewHolder, so this check passes for
        // holders this adapter created.
        if (holder instanceof BodyViewHolder) {
            BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
            // the first five entries of the list are skipped here
            HomeData homeData = (HomeData) items.get(position + 5);
            // Width and height are both a quarter of the screen width, so the cell is square: on a
            // 1080-pixel-wide screen it is 270 by 270. RelativeLayout params require the
            // container's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtil
                    .getScreenWidth(context) / 4, ScreenUtil.getScreenWidth(context) / 4);
            bodyViewHolder.flContainer.setLayoutParams(layoutParams);
            // A sex of "m" gets the female placeholder; any other value, including null, gets the
            // male one. CurrentUser.getUser() itself must not return null here.
            if ("m".equals(CurrentUser.getUser().getSex())) {
                Glide.with(context).load(homeData.getUrl()).placeholder(R.mipmap.female_loading).centerCrop().into(bodyViewHolder.ivHeader);
            } else {
                Glide.with(context).load(homeData.getUrl()).placeholder(R.mipmap.male_loading).centerCrop().into(bodyViewHolder.ivHeader);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is ignored; attachToRoot false leaves attaching
        // to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home, parent, false);
        BodyViewHolder holder = new BodyViewHolder(this, view);
        return holder;
    }

    /**
     * quid is sent as a decimal string, e.g. 42 becomes "42".
     */
    public void requestAvatar(int quid, final ImageView view) {
        SayHelloRequest request = new SayHelloRequest(context, new HomeFollowCallback(this,view));
        request.addParam("quid", String.valueOf(quid));
        RequestHelper.send(request);
    }

    static class BodyViewHolder extends RecyclerView.ViewHolder {

        final HomeAdapter adapter;
        @Bind(R.id.iv_item_header)
        ImageView ivHeader;
        @Bind(R.id.iv_item_header_hi)
        ImageView ivHeaderHi;
        @Bind(R.id.fl_container)
        FrameLayout flContainer;

        public BodyViewHolder(HomeAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            // Binding must come before the listeners are set, since it is what fills ivHeader and
            // ivHeaderHi.
            ButterKnife.bind(this, itemView);
            ivHeaderHi.setOnClickListener(new HomeItemClickListener(this,adapter));
            ivHeader.setOnClickListener(new HomeProfileClickListener(this,adapter));
        }
    }
}
