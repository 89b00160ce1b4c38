/*
 * Shows a stack of user cards passed in by the caller, lets the user fling them away one at a
 * time, and lets them send a like or a greeting to the person on the top card. onCreate reads the
 * list from the intent, picks a placeholder image, binds the views and hands the list to an inner
 * adapter that feeds the fling view. Each fling removes the first card, and the screen closes when
 * none remain. Greeting taps go through sayHello, whose network reply decides between opening a
 * web page, showing a toast or showing a short confirmation dialog. Show-loading and hide-loading
 * requests arrive as tagged EventBus events while the activity is registered.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.cyvaza.qiuai.ui.dialog.HeartDialogFragment;
import com.cyvaza.qiuai.ui.dialog.SayHelloDialogFragment;
import com.cyvaza.qiuai.util.IntentUtil;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BeckoningActivity extends BaseActivity implements SwipeFlingAdapterView.onFlingListener{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_web_back)
    TextView tvWebBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_reload)
    ImageView ivReload;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.tv_gift)
    TextView tvGift;
    @Bind(R.id.swipe_view)
    SwipeFlingAdapterView swipeView;

    private InnerAdapter adapter;
    private List<HomeData> homeDatas;
    /**
     * Image resource shown in each card while its photo loads; it is set once in onCreate, before
     * any card is drawn.
     */
    private int placeHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "homeDatas" extra must be present, because it is later passed to ArrayList.addAll,
        // which throws on null.
        homeDatas = (List<HomeData>) getIntent().getSerializableExtra("homeDatas");
        setContentView(R.layout.activity_beckoning);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // A current user with sex "m" gets the female_loading placeholder; any other value, null
        // included, gets male_loading.
        String sex = UserManager.getCurrentUser().getSex();
        if("m".equals(sex)){
            placeHolder = R.mipmap.female_loading;
        }else {
            placeHolder = R.mipmap.male_loading;
        }
        // Runs last because the adapter it builds reads placeHolder and needs the bound views.
        initView();
    }

    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvTitle.setText("心动瞬间");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new InnerAdapter();
        swipeView.setAdapter(adapter);
        swipeView.setIsNeedSwipe(true);
        swipeView.setFlingListener(this);
        // Cards are copied into the adapter's own list, so later removals leave homeDatas
        // unchanged.
        adapter.addAll(homeDatas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removeFirstObjectInAdapter() {
        adapter.remove(0);
    }

    @Override
    public void onLeftCardExit(Object dataObject) {

    }

    @Override
    public void onRightCardExit(Object dataObject) {

    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        if(itemsInAdapter == 0){
            finish();
        }
    }

    @Override
    public void onScroll(float scrollProgressPercent, float scrollXProgressPercent) {

    }

    /**
     * Holds the fling view's cards in a private copy. remove and clear call notifyDataSetChanged
     * themselves, but addAll does not, so callers must notify after it, as initView does.
     */
    private class InnerAdapter extends BaseAdapter {
        private List<HomeData> objs = new ArrayList<>();

        public InnerAdapter() {
        }

        public void addAll(Collection<HomeData> collection) {
            objs.addAll(collection);
        }

        @Override
        public boolean isEmpty() {
            return objs.isEmpty();
        }

        public void clear() {
            objs.clear();
            notifyDataSetChanged();
        }

        public void remove(int index) {
            if (index > -1 && index < objs.size()) {
                objs.remove(index);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return objs.size();
        }

        @Override
        public HomeData getItem(int position) {
            // Returns null for an empty list instead of indexing into it; on a non-empty list, an
            // out-of-range position still throws.
            if(objs == null || objs.size() == 0){
                return null;
            }
            return objs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final HomeData homeData = getItem(position);
            ViewHolder holder = null;
            // A new row inflates item_heart and stores its holder in the view tag. A recycled row
            // reuses that holder instead of searching for its child views again.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_heart, parent, false);
                holder = new ViewHolder();
                convertView.setTag(holder);
                holder.tvUserInfo = (TextView) convertView.findViewById(R.id.tv_user_info);
                holder.ivSayHi = (ImageView) convertView.findViewById(R.id.iv_heart_hi);
                holder.ivUser = (ImageView) convertView.findViewById(R.id.iv_heart);
                holder.ivHeart = (ImageView) convertView.findViewById(R.id.iv_send_heart);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final String name = homeData.getName();
            int uage = homeData.getWUage();
            final String height = homeData.getHeight();
            // For name "Li", age 25 and height "170", this builds
            // "<b>Li</b>\t<b>\t年龄：</b>25\t<b>身高：</b>170", which shows the name and both labels in
            // bold.
            String html = "<b>"+name+"</b>" + "\t<b>\t年龄：</b>" + uage + "\t<b>身高：</b>" +height;
            Spanned spanned = Html.fromHtml(html);
            holder.tvUserInfo.setText(spanned);

            Glide.with(mContext)
                    .load(homeData.getUrl())
                    .placeholder(placeHolder)
                    .centerCrop()
                    .into(holder.ivUser);

            final ViewHolder finalHolder = holder;
            // Listeners are set again on every call, so a recycled row acts on the card it now
            // shows, not on the card it was first built for.
            holder.ivHeart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("uid",homeData.getUid());
                    bundle.putString("name",name);
                    HeartDialogFragment heartDialogFragment = new HeartDialogFragment();
                    heartDialogFragment.setArguments(bundle);
                    // The dialog receives the card's uid and name through its arguments bundle.
                    heartDialogFragment.show(getSupportFragmentManager(),"");
                }
            });
            final ViewHolder sayHiHolder = finalHolder;
            holder.ivSayHi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sayHello(homeData.getUid(),sayHiHolder.ivSayHi);
                }
            });
            return convertView;
        }
    }

    /**
     * Sends a greeting for user quid and ties the tapped icon to the request's lifecycle. The icon
     * is disabled in onStart and enabled again in onFinish, so it cannot be tapped twice while a
     * request runs.
     */
    public void sayHello(int quid,final ImageView ivHeaderHi){
        HttpRequestSayHello httpRequestSayHello = new HttpRequestSayHello(mContext, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                if(result != null){
                    if(result instanceof String){
                        String str = (String) result;
                        if(str.startsWith("http://")){
                            WebViewActivity.url = str;
                            IntentUtil.startActivity(mContext,WebViewActivity.class);
                        }else {
                            Toast.makeText(mContext, (String) result, Toast.LENGTH_SHORT).show();
                        }
                    }else if (result instanceof Boolean){
                        final SayHelloDialogFragment sayHelloDialogFragment = new SayHelloDialogFragment();
                        sayHelloDialogFragment.show(getSupportFragmentManager(),"");
                        // Waits one second off the main thread, then, back on the main thread,
                        // closes the dialog if it is still attached and switches the icon to
                        // icon_hi_pre. dismissAllowingStateLoss lets the dialog close even after
                        // the activity's state has been saved.
                        new AsyncTask<Void,Void,Void>(){
                            @Override
                            protected Void doInBackground(Void... params) {
                                SystemClock.sleep(1000);
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                if (sayHelloDialogFragment.isAdded()) {
                                    sayHelloDialogFragment.dismissAllowingStateLoss();
                                }
                                ivHeaderHi.setImageResource(R.mipmap.icon_hi_pre);
                            }
                        }.execute();
                    }
                }else {
                    Toast.makeText(mContext, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int Error, String errorMsg) {

            }

            @Override
            public void onStart() {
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

    /**
     * Caches a card row's child views and is stored as that row's tag.
     */
    private static class ViewHolder {
        TextView tvUserInfo;
        ImageView ivSayHi;
        ImageView ivHeart;
        ImageView ivUser;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that the tagged loading events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows loadingDialogFragment when an event tagged "BeckoningActivity.onStart" is posted; the
     * String payload is not used.
     */
    @Subscriber(tag = "BeckoningActivity.onStart")
    private void showLoading(String data){
        loadingDialogFragment.show(getSupportFragmentManager(),"");
    }

    @Subscriber(tag = "BeckoningActivity.onFinish")
    private void hideLoading(String data){
        loadingDialogFragment.dismiss();
    }
}
