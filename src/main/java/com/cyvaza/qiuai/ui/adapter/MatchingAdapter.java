/*
 * Shows HomeData users as square photo cells, each with a hi icon. Binding sizes the cell to a
 * third of the screen width and picks the hi icon from the greeted set. It loads the photo with a
 * placeholder of the sex opposite the current user's, and hooks two taps: the photo opens
 * ProfileNewActivity through its static homeData field, and the hi icon calls sayHello. sayHello
 * sends a greeting request and disables the icon while the request runs. On a Boolean reply it
 * shows a dialog for about a second, then records the uid in greeted and switches the icon.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestSayHello;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.home.ProfileNewActivity;
import com.cyvaza.qiuai.ui.dialog.SayHelloDialogFragment;
import com.cyvaza.qiuai.util.AppUtil;
import com.cyvaza.qiuai.util.IntentUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MatchingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<HomeData> dataList;
    /**
     * Fixed in the constructor. It is true only when the current user's sex is exactly "m", and it
     * selects which loading placeholder the photos get.
     */
    private final boolean isMan;
    /**
     * A single greeting dialog, shared by every cell.
     */
    private final SayHelloDialogFragment sayHelloDialogFragment;
    /**
     * One LayoutParams object, built once and assigned to every cell's container. On a screen 1080
     * pixels wide, each side is 1080 / 3 = 360 pixels.
     */
    private final RelativeLayout.LayoutParams params;
    /**
     * The users greeted from this list. Cells are recycled, so bind sets each cell's hi icon from
     * this.
     */
    private final Set<Integer> greeted = new HashSet<>();

    public MatchingAdapter(Context context, List<HomeData> dataList) {
        this.context = context;
        this.dataList = dataList;
        sayHelloDialogFragment = new SayHelloDialogFragment();
        String sex = UserManager.getCurrentUser().getSex();
        if ("m".equals(sex)) {
            isMan = true;
        } else {
            isMan = false;
        }
        params = new RelativeLayout.LayoutParams(AppUtil.getScreenWidth(context) / 3, AppUtil.getScreenWidth(context) / 3);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_matching, parent, false);
        return new BodyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final BodyViewHolder viewHolder = (BodyViewHolder) holder;
        final HomeData homeData = dataList.get(position);
        viewHolder.flContainer.setLayoutParams(params);
        // Example: if uid 42 is in greeted the cell shows icon_hi_pre, otherwise it shows
        // icon_small.
        viewHolder.ivHeaderHi.setImageResource(greeted.contains(homeData.getUid()) ? R.mipmap.icon_hi_pre : R.mipmap.icon_small);

        if (isMan) {
            //当登录用户是男生时,显示的都是女生头像
            Glide.with(context)
                    .load(homeData.getUrl())
                    .placeholder(R.mipmap.female_loading)
                    .centerCrop()
                    .into(viewHolder.ivHeader);
        } else {
            //登录用户是女生时,显示的都是男生头像
            Glide.with(context)
                    .load(homeData.getUrl())
                    .placeholder(R.mipmap.male_loading)
                    .centerCrop()
                    .into(viewHolder.ivHeader);
        }
        //点击发送hi对话框
        viewHolder.ivHeaderHi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read again from dataList at the position captured when the cell was
                // bound, not taken from the homeData local above.
                HomeData homeData = dataList.get(position);
                sayHello(homeData.getUid(), viewHolder.ivHeaderHi);
            }
        });
        //点击头像跳转个人详情
        viewHolder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeData homeData = dataList.get(position);
                ProfileNewActivity.homeData=homeData;
                IntentUtil.startActivity(context, ProfileNewActivity.class);
            }
        });
    }

    /**
     * 打招呼请求
     *
     * @param quid 打招呼用户的uid
     */
    public void sayHello(final int quid, final ImageView ivHeaderHi) {
        // ivHeaderHi is the icon of the tapped cell. It is disabled while the request runs and is
        // updated on success.
        HttpRequestSayHello httpRequestSayHello = new HttpRequestSayHello(context, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                if (result != null) {
                    if (result instanceof String) {
                        String str = (String) result;
                        if (str.startsWith("http://")){
                            WebViewActivity.url=str;
                            IntentUtil.startActivity(context,WebViewActivity.class);
                        }else{
                            Toast.makeText(context, (String) result, Toast.LENGTH_SHORT).show();
                        }
                    } else if (result instanceof Boolean) {
                        // isAdded keeps the shared dialog from being shown again while an earlier
                        // success still has it attached.
                        if (!sayHelloDialogFragment.isAdded()) {
                            sayHelloDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "");
                        }
                            // The background task only sleeps for one second so the dialog stays
                            // visible. onPostExecute then runs on the main thread to dismiss the
                            // dialog, record the uid and switch the icon.
                            new AsyncTask<Void, Void, Void>() {
                                @Override
                                protected Void doInBackground(Void... voids) {
                                    SystemClock.sleep(1000);
                                    return null;
                                }

                                @Override
                                protected void onPostExecute(Void aVoid) {
                                    // dismissAllowingStateLoss lets the dismissal go ahead even if
                                    // the activity's state has already been saved.
                                    sayHelloDialogFragment.dismissAllowingStateLoss();
                                    greeted.add(quid);
                                    // The icon passed in is updated directly, and greeted keeps
                                    // the change for later binds of this uid.
                                    ivHeaderHi.setImageResource(R.mipmap.icon_hi_pre);
                                }
                            }.execute();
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
            public void onStart() {
                // A disabled view does not deliver clicks, so repeated taps between onStart and
                // onFinish send no overlapping requests for this cell.
                ivHeaderHi.setEnabled(false);
            }

            @Override
            public void onFinish() {
                ivHeaderHi.setEnabled(true);
            }
        });
        httpRequestSayHello.addParams("quid", String.valueOf(quid));
        HttpManager.sendHttpRequest(httpRequestSayHello);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class BodyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_item_header)
        ImageView ivHeader;
        @Bind(R.id.iv_item_header_hi)
        ImageView ivHeaderHi;
        @Bind(R.id.fl_container)
        FrameLayout flContainer;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
