/*
 * Lists recent users with avatar, name, age and height, and education and city, and lets the
 * viewer open a profile or start a chat. Tapping the avatar stores a minimal HomeData in
 * ProfileNewActivity's static field and starts that screen. Tapping the row or the say-hello text
 * sends an HttpRequestRecognize for that user while a shared loading dialog is shown. A JSONObject
 * reply opens MailDetailActivity and a String reply is shown as a toast. The Context must be a
 * BaseActivity.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.data.bean.RecentData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestRecognize;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.home.ProfileNewActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;
import com.cyvaza.qiuai.ui.dialog.LoadingDialogFragment;
import com.cyvaza.qiuai.util.IntentUtil;

import java.util.List;

public class RecentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RecentData> dataList;
    /**
     * The placeholder drawable is chosen once, in the constructor, from the signed-in user's sex.
     */
    private int placeHolder;
    private LoadingDialogFragment loadingDialogFragment;

    public RecentAdapter(Context context, List<RecentData> dataList) {
        this.context = context;
        this.dataList = dataList;
        // One dialog instance is reused by every request this adapter sends.
        loadingDialogFragment = new LoadingDialogFragment();
        String sex = UserManager.getCurrentUser().getSex();
        // "m" picks female_loading; any other value, including null, picks male_loading.
        // getCurrentUser must not return null here.
        if ("m".equals(sex)) {
            placeHolder = R.mipmap.female_loading;
        } else {
            placeHolder = R.mipmap.male_loading;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recent, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final RecentData data = dataList.get(position);
        // The listener sets the bitmap itself and returns true, so Glide does not set it again;
        // returning false from onException lets Glide handle failures normally.
        Glide.with(context).load(data.getUrl()).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                viewHolder.ivUser.setImageBitmap(resource);
                return true;
            }
        }).placeholder(placeHolder).centerCrop().into(viewHolder.ivUser);
        viewHolder.tvName.setText(data.getName());
        // E.g. age 25 and height 170 give "25岁|170"; a null value would print as "null".
        viewHolder.tvAgeHeight.setText(data.getWUage() + "岁|" + data.getHeight());
        viewHolder.tvLocaEducation.setText(data.getEducation() + "|" + data.getCity());

        viewHolder.ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only uid and name are copied, and ProfileNewActivity receives them through the
                // static homeData set before the start.
                HomeData homeData = new HomeData();
                homeData.setUid(data.getUid());
                homeData.setName(data.getName());
                ProfileNewActivity.homeData = homeData;
                IntentUtil.startActivity(context, ProfileNewActivity.class);
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps and say-hello taps do the same thing; both pass isBack as false.
                recognize(data.getUid(), false, position);
            }
        });

        viewHolder.ivUserSayhello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recognize(data.getUid(), false, position);
            }
        });
    }

    private void recognize(final int uid, boolean isBack, final int position) {
        // The item is read when the tap happens, using the position captured at bind time.
        final RecentData item = dataList.get(position);
        HttpRequestRecognize httpRequestRecognize = new HttpRequestRecognize(context, new OnHttpDataResponseListener() {
            @Override
            public void onStart() {
                // isAdded stops the dialog from showing twice. executePendingTransactions commits
                // the show at once, so a second quick tap already sees the dialog as added.
                if (!loadingDialogFragment.isAdded()) {
                    loadingDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "");
                    ((BaseActivity) context).getSupportFragmentManager().executePendingTransactions();
                }
            }

            @Override
            public void onResponse(Object data) {
                if (data != null) {
                    // A String reply is shown as it is and a JSONObject reply opens the chat; a
                    // reply of any other type is ignored.
                    if (data instanceof String) {
                        Toast.makeText(context, (String) data, Toast.LENGTH_SHORT).show();
                    } else if (data instanceof JSONObject) {
                        // chatName is set before the start call; the uid goes to the new screen
                        // through IntentUtil.
                        MailDetailActivity.chatName = item.getName();
                        IntentUtil.startActivity((BaseActivity) context, MailDetailActivity.class, uid);
                    }
                } else {
                    Toast.makeText(context, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int Error, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                // Hides the dialog opened in onStart.
                loadingDialogFragment.dismiss();

            }
        });

        httpRequestRecognize.addParams("quid", String.valueOf(uid));
        // Both callers pass false, so this adapter always sends returnFlg "0".
        if (isBack) {
            httpRequestRecognize.addParams("returnFlg", "1");
        } else {
            httpRequestRecognize.addParams("returnFlg", "0");
        }
        HttpManager.sendHttpRequest(httpRequestRecognize);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_user_search)
        ImageView ivUser;

        @Bind(R.id.tv_name_search)
        TextView tvName;

        @Bind(R.id.tv_age_height)
        TextView tvAgeHeight;

        @Bind(R.id.tv_loca_education)
        TextView tvLocaEducation;

        @Bind(R.id.tv_user_sayhello)
        TextView ivUserSayhello;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
