/*
 * Fills a RecyclerView of nearby users. Each row shows a photo, name, age and height, up to two
 * tags, a distance and a greeting button. Tapping the photo opens a profile. Tapping the row or
 * the button sends a greeting through sayHello, unless the item is already marked as greeted.
 * sayHello drives two dialog fragments that the adapter creates once and reuses: a loading dialog
 * that covers the request, and a short confirmation after a successful greeting.
 */
package com.cyvaza.qiuai.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.data.bean.SurroundData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestSayHello;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.home.ProfileNewActivity;
import com.cyvaza.qiuai.ui.dialog.LoadingDialogFragment;
import com.cyvaza.qiuai.ui.dialog.SayHelloDialogFragment;
import com.cyvaza.qiuai.util.IntentUtil;

import java.util.Arrays;
import java.util.List;

public class SurroundAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<SurroundData> dataList;
    /**
     * Created once per adapter and shown again for every request, so all requests share this one
     * instance.
     */
    private final LoadingDialogFragment dialogFragment;
    private final SayHelloDialogFragment sayHelloDialogFragment;
    private final int placeHolder;

    public SurroundAdapter(Context context, List<SurroundData> dataList) {
        this.context = context;
        this.dataList = dataList;
        sayHelloDialogFragment = new SayHelloDialogFragment();
        dialogFragment = new LoadingDialogFragment();

        // UserManager must already hold a current user, since its sex is read without a null
        // check. "m" selects female_loading; any other value, null included, selects male_loading.
        String sex = UserManager.getCurrentUser().getSex();
        if ("m".equals(sex)) {
            placeHolder = R.mipmap.female_loading;
        } else {
            placeHolder = R.mipmap.male_loading;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_surround, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final SurroundData data = dataList.get(position);


        // The listener sets the bitmap itself and returns true, so Glide does not set it on
        // success. centerCrop scales the photo to fill the view and crops the overflow.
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

        // Age and height are joined with the age suffix and a bar; for example, age 25 and height
        // "170" give "25岁|170".
        String street = data.getWUage() + "岁|" + data.getHeight();
        viewHolder.tvAgeHeight.setText(street);


        String tags = data.getTags();
        // Tags come comma-separated and only the first two are shown. For example, "a,b,c" shows a
        // and b. An empty or null string clears the tag view.
        if (!TextUtils.isEmpty(tags)) {
            String[] split = tags.split(",");
            List<String> tagList = Arrays.asList(split);
            if (tagList.size() > 2) {
                viewHolder.tvLocaEducation.setTags(tagList.subList(0, 2));
            } else {
                viewHolder.tvLocaEducation.setTags(tagList);
            }
        } else {
            viewHolder.tvLocaEducation.removeAllTags();
        }
        viewHolder.tvDistance.setText(data.getDistance());


        viewHolder.ivUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only uid and name are copied into a fresh HomeData. It is handed over through
                // the static field ProfileNewActivity.homeData, which is assigned before
                // startActivity is called.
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
                // Row clicks and button clicks share this check, so a second greeting to the same
                // user is refused locally with a toast.
                if (data.isSayHello()) {
                    Toast.makeText(context, "已经打过招呼了哦", Toast.LENGTH_SHORT).show();
                } else {
                    sayHello(data, viewHolder.ivUserSayhello);
                }

            }
        });
        // Both branches set the background and the text colour because holders are recycled.
        // Dropping either branch would leave a previous row's style on the button.
        if (data.isSayHello()) {
            viewHolder.ivUserSayhello.setBackgroundResource(R.mipmap.btn_liaotian_pre);
            viewHolder.ivUserSayhello.setTextColor(Color.WHITE);
        } else {
            viewHolder.ivUserSayhello.setBackgroundResource(R.mipmap.btn_chat);
            viewHolder.ivUserSayhello.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        }
        viewHolder.ivUserSayhello.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.isSayHello()) {
                    Toast.makeText(context, "已经打过招呼了哦", Toast.LENGTH_SHORT).show();
                } else {
                    sayHello(data, viewHolder.ivUserSayhello);
                }
            }
        });
    }


    /**
     * Sends a greeting to data's uid as the "quid" parameter and handles the reply in the
     * listener. tvHi is the view restyled after success, so callers pass the button bound to data.
     */
    public void sayHello(final SurroundData data, final TextView tvHi) {
        HttpRequestSayHello request = new HttpRequestSayHello(context, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                if (result != null) {
                    if (result instanceof String) {
                        String message = (String) result;
                        if (message.startsWith("http://")) {
                            WebViewActivity.url = message;
                            IntentUtil.startActivity(context, WebViewActivity.class);
                        } else {
                            Toast.makeText(context, (String) result, Toast.LENGTH_SHORT).show();
                        }
                    } else if (result instanceof Boolean) {
                        // The flag is set at once, before the delay, so taps made while the
                        // confirmation is showing are already refused.
                        data.setSayHello(true);
                        // This cast requires the adapter's context to be a BaseActivity; the
                        // loading dialog in onStart needs the same.
                        sayHelloDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "");
                        // Sleeps one second on a background thread. Back on the main thread it
                        // dismisses the confirmation and gives the button the greeted style that
                        // onBindViewHolder applies when isSayHello is true.
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                SystemClock.sleep(1000);
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                sayHelloDialogFragment.dismiss();
                                tvHi.setBackgroundResource(R.mipmap.btn_liaotian_pre);
                                tvHi.setTextColor(Color.WHITE);
                            }
                        }.execute();
                    }
                } else {
                    Toast.makeText(context, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int Error, String msg) {

            }

            @Override
            public void onStart() {
                // Shown when the request starts and dismissed in onFinish, so the loading dialog
                // covers the whole request.
                dialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "");
            }

            @Override
            public void onFinish() {
                dialogFragment.dismiss();
            }
        });
        request.addParams("quid", String.valueOf(data.getUid()));

        HttpManager.sendHttpRequest(request);
    }

    @Override
    public int getItemCount() {
        // dataList must be non-null here; the constructor stores it as given.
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
        TagContainerLayout tvLocaEducation;
        @Bind(R.id.tv_user_sayhello)
        TextView ivUserSayhello;
        @Bind(R.id.tv_distance)
        TextView tvDistance;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through SurroundAdapter$ViewHolder$$ViewBinder, so every
            // @Bind id must exist in item_surround.
            ButterKnife.bind(this, itemView);
        }
    }
}
