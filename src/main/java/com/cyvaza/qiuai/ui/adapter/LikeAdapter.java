/*
 * Shows a list of liked users with an avatar and a greeting button. Tapping the avatar opens that
 * user's profile, and tapping the button sends a greeting request. When a greeting succeeds, a
 * dialog shows for about a second, the uid goes into helloList, and the button changes background
 * if it still shows that user. helloList and each button's tag together keep the button state
 * right as rows are recycled.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestSayHello;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.home.ProfileNewActivity;
import com.cyvaza.qiuai.ui.dialog.LoadingDialogFragment;
import com.cyvaza.qiuai.ui.dialog.SayHelloDialogFragment;
import com.cyvaza.qiuai.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 喜欢列表的适配器
 */
public class LikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HomeData> dataList;
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Uids greeted during this adapter's life. onBindViewHolder reads it to pick each button's
     * background, and a successful sayHello adds to it.
     */
    private List<Integer> helloList;


    /**
     * Replaces the reference only. Nothing here notifies the adapter, so the rows refresh only
     * when the caller does that.
     */
    public void setDataList(List<HomeData> dataList) {
        this.dataList = dataList;
    }

    public LikeAdapter(Context context, List<HomeData> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.loadingDialogFragment = new LoadingDialogFragment();
        helloList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_like, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final HomeData homeData = dataList.get(position);

        // Loads the avatar with a placeholder while it loads and crops it to fill the view.
        Glide.with(context).load(homeData.getUrl())
                .placeholder(R.mipmap.user_loading)
                .centerCrop()
                .into(viewHolder.ivUser);

        viewHolder.ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the chosen user to ProfileNewActivity through a static field before
                // starting it. The user is looked up with the position captured when the row was
                // bound.
                ProfileNewActivity.homeData = dataList.get(position);
                IntentUtil.startActivity(context, ProfileNewActivity.class);
            }
        });

        // Both branches are needed because a recycled view may still carry the other background
        // from its previous user.
        if (helloList.contains(homeData.getUid())) {
            viewHolder.tvUserSayhello.setBackgroundResource(R.mipmap.btn_liaotian);
        } else {
            viewHolder.tvUserSayhello.setBackgroundResource(R.mipmap.btn_liaotian_pre);
        }
        // The tag records which uid the button currently shows. The delayed callback in sayHello
        // uses it to tell whether the view has been rebound to another user.
        viewHolder.tvUserSayhello.setTag(homeData.getUid());
        viewHolder.tvUserSayhello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int quid = dataList.get(position).getUid();
                sayHello(quid, viewHolder.tvUserSayhello);
            }
        });
    }

    /**
     * 打招呼
     *
     * @param quid        对方uid
     * @param tvHeaderHi
     */
    public void sayHello(final int quid, final TextView tvHeaderHi) {
        // Builds the greeting request for quid. The response type decides what happens next, and
        // the start, error and finish callbacks do nothing.
        HttpRequestSayHello httpRequestSayHello = new HttpRequestSayHello(context, new OnHttpDataResponseListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResponse(Object result) {
                if (result != null) {
                    if (result instanceof String) {
                        String resultText = (String) result;
                        if (resultText.startsWith("http://")) {
                            WebViewActivity.url = resultText;
                            IntentUtil.startActivity(context, WebViewActivity.class);
                        } else {
                            Toast.makeText(context, (String) result, Toast.LENGTH_SHORT).show();
                        }
                    } else if (result instanceof Boolean) {
                        // Any Boolean result, true or false, takes the success path.
                        final SayHelloDialogFragment sayHelloDialogFragment = new SayHelloDialogFragment();
                        // Requires the adapter's context to be a BaseActivity; any other context
                        // fails this cast.
                        sayHelloDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "");
                        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... params) {
                                // The one-second sleep runs on a background thread. onPostExecute
                                // then runs on the main thread, where view changes are allowed.
                                SystemClock.sleep(1000);
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                // isAdded skips a dialog that is already gone.
                                // dismissAllowingStateLoss avoids an exception if the activity has
                                // already saved its state.
                                if (sayHelloDialogFragment.isAdded()) {
                                    sayHelloDialogFragment.dismissAllowingStateLoss();
                                }
                                // Updates the button only if it still carries this uid as its tag.
                                // For example, after greeting uid 17, a recycled view now tagged
                                // 42 is left alone.
                                if (Integer.valueOf(quid).equals(tvHeaderHi.getTag())) {
                                    tvHeaderHi.setBackgroundResource(R.mipmap.btn_liaotian);
                                }
                                // Recorded even if the view was rebound, so the row shows the
                                // greeted background the next time it is bound.
                                helloList.add(quid);
                            }
                        };

                        asyncTask.execute();
                    }
                } else {
                    // A null result is reported as a parse error.
                    Toast.makeText(context, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int Error, String msg) {
            }

            @Override
            public void onFinish() {
            }
        });
        httpRequestSayHello.addParams("quid", String.valueOf(quid));
        HttpManager.sendHttpRequest(httpRequestSayHello);
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters, there is no null check here, so dataList must not be null.
        return dataList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated
     * LikeAdapter$ViewHolder$$ViewBinder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_user)
        ImageView ivUser;
        @Bind(R.id.tv_user_sayhello)
        TextView tvUserSayhello;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
