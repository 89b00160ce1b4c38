/*
 * Shows another member's profile and offers follow, greeting, chat, online-status and detail
 * actions on it. The member comes from the static homeData, which must be set before the screen
 * opens. onCreate binds the views, keeps the root hidden, builds the height, education and income
 * code-to-label maps, then fires the user-info and unread-count requests. The user-info reply
 * fills every section and reveals the root. Each action builds an HttpRequest carrying the member
 * id as "quid", sends it through HttpManager and handles the reply in an anonymous listener that
 * receives a String message shown as a toast, a fastjson JSONObject, or null. Several replies
 * carry a payUrl that opens WebViewActivity through its static url field, and the isSaved and
 * isShowDetail flags are shared between the click handlers and the replies.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.ProfileManager;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.DetailData;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.data.bean.QuickMailData;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.data.bean.UserPicData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestGetUserInfo;
import com.cyvaza.qiuai.net.http.request.HttpRequestRecognize;
import com.cyvaza.qiuai.net.http.request.HttpRequestSave;
import com.cyvaza.qiuai.net.http.request.HttpRequestSayHello;
import com.cyvaza.qiuai.net.http.request.HttpRequestShowOnline;
import com.cyvaza.qiuai.net.http.request.HttpRequestUnReadCount;
import com.cyvaza.qiuai.net.http.request.HttpRequestUserDetail;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;
import com.cyvaza.qiuai.ui.dialog.SayHelloDialogFragment;
import com.cyvaza.qiuai.ui.view.NotScrollTagContainerLayout;
import com.cyvaza.qiuai.util.AppUtil;
import com.cyvaza.qiuai.util.DensityUtil;
import com.cyvaza.qiuai.util.IntentUtil;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.simple.eventbus.EventBus;

/**
 * Implements OnClickListener so the bound views share the single onClick switch below.
 */
public class ProfileNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The member being viewed, read for its uid and name by every request and click. It is never
     * assigned here, so it must hold a value before onCreate runs, because onCreate calls getUid
     * on it.
     */
    public static HomeData homeData;
    /**
     * Looked up by id in initToolbar rather than bound, and used as the anchor for the
     * more-actions popup.
     */
    private Toolbar toolbar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_condition)
    TextView tvCondition;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.tv_more_info)
    TextView tvMoreInfo;
    @Bind(R.id.tv_more_info_detail)
    TextView tvMoreInfoDetail;
    @Bind(R.id.tv_photo_count)
    TextView tvPhotoCount;
    @Bind(R.id.root)
    View rootView;
    @Bind(R.id.ll_sayhi)
    LinearLayout llSayhi;
    @Bind(R.id.ll_online)
    LinearLayout llOnline;
    @Bind(R.id.tv_online)
    TextView tvOnline;
    @Bind(R.id.iv_is_vip)
    ImageView ivIsVip;

    //放大头像高斯模糊的背景
    @Bind(R.id.iv_avatar_bg)
    ImageView ivAvatarBg;

    /**
     * Detail entries from the last detail reply. It is cleared and refilled on each reply, so it
     * never mixes entries from two replies.
     */
    private List<DetailData> dataList;

    //收到私信提示控件
    @Bind(R.id.tv_income_mail)
    TextView tvIncomeMail;
    @Bind(R.id.iv_income_mail_close)
    ImageView ivIncomeMailClose;
    @Bind(R.id.ll_come_mail)
    LinearLayout llComeMail;
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;


    /**
     * Arrow icons that mark the expanded or collapsed state of tvMoreInfo. setCompoundDrawables
     * uses each drawable's existing bounds, which is why onCreate sets them to the minimum size.
     */
    private Drawable upDrawable;
    private Drawable downDrawable;

    /**
     * Photos parsed from the user-info reply. Its size fills the photo count, and it is handed to
     * ShowBigImgFragment when the blurred background is tapped.
     */
    private List<UserPicData> userPics;

    //身高选项集合
    private Map<String, String> heightMap;
    //教育选项集合
    private Map<String, String> eduMap;
    /**
     * Income code-to-label map, built in initData like the two above and read when the
     * search-condition text is assembled.
     */
    private Map<String, String> incomeMap;
    /**
     * True while the detail text is expanded. It is set only after a detail reply succeeds and
     * cleared when the user collapses the text.
     */
    private boolean isShowDetail;
    /**
     * Follow state, taken from favoriteFlg in the user-info reply and set after a successful save.
     * While it is true, tapping follow only shows a toast instead of sending a request.
     */
    private boolean isSaved;

    /**
     * Popup content inflated once in onCreate. morePopWindow is rebuilt around it on each showPop
     * call and is dismissed by either popup item.
     */
    private View moreView;
    private PopupWindow morePopWindow;
    /**
     * Follow item inside the popup. Its label is rewritten by the user-info and save replies.
     */
    private TextView tvFocus;
    @Bind(R.id.tag_layout)
    NotScrollTagContainerLayout tagLayout;
    /**
     * Created on the first successful greeting and reused afterwards.
     */
    private SayHelloDialogFragment sayHelloDialogFragment;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile_new);

        // Binding must come before every later step, since they all touch bound fields.
        ButterKnife.bind(this);

        dataList = new ArrayList<>();

        // Stays hidden until the user-info reply arrives. That reply shows it, or hides it again
        // when the reply is null.
        rootView.setVisibility(View.GONE);

        initToolbar();

        // Built before any request, so tvFocus exists when the user-info reply sets its label.
        moreView = initPopupWindow();
        setViewListener();

        // Must run before the user-info reply is handled, because that handler reads the three
        // maps.
        initData();

        upDrawable = getResources().getDrawable(R.mipmap.icon_arrow_up);
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());

        downDrawable = getResources().getDrawable(R.mipmap.icon_arrow_down);
        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());

        // Passing false means no lookCloseFlg parameter is added to the request.
        getUserInfo(homeData.getUid(), false);
        // Sent right after the user-info request without waiting for it. Its reply only decides
        // whether the new-mail banner is revealed.
        getUnReadCount();
    }

    /**
     * Adds the more-actions item that onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_profile_new, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Consumes the more item by opening the popup and returns true. Every other item, including
     * the up arrow enabled in initToolbar, goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean flag = true;
        if (id == R.id.action_more) {
            showPop(moreView);
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    /**
     * Inflated with no parent, so the layout root's size attributes are ignored and the width
     * given in showPop decides the popup size.
     */
    private View initPopupWindow() {
        View moreView = getLayoutInflater().inflate(R.layout.popup_profile_more, null);

        tvFocus = (TextView) moreView.findViewById(R.id.tv_focus);
        tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips the request when the member is already followed. The popup closes in
                // either case.
                if (isSaved) {
                    Toast.makeText(mContext, "已经关注过了", Toast.LENGTH_SHORT).show();
                } else {
                    save(homeData.getUid());
                }

                morePopWindow.dismiss();
            }
        });

        View tvChat = moreView.findViewById(R.id.tv_chat);
        tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false sends returnFlg "0", the variant that is not a reply.
                recognize(homeData.getUid(), false);
                morePopWindow.dismiss();
            }
        });

        return moreView;
    }


    /**
     * 弹出popwindow
     *
     * @param view
     */
    private void showPop(View view) {

        // A new window is made on each call, 120dp wide and as tall as its content.
        morePopWindow = new PopupWindow(view, DensityUtil.dip2px(ProfileNewActivity.this, 120), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background, even a fully transparent one, together with outside-touchable and
        // focusable, lets a tap outside or the back key close the popup.
        morePopWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        morePopWindow.setOutsideTouchable(true);
        morePopWindow.setFocusable(true);

        // The x offset pushes the popup to the right screen edge. With a 1080 px screen and 120dp
        // converting to 360 px, the popup appears 720 px right of the toolbar's left edge.
        morePopWindow.showAsDropDown(toolbar, AppUtil.getScreenWidth(ProfileNewActivity.this) - DensityUtil.dip2px(ProfileNewActivity.this, 120), 0);
    }

    /**
     * 打招呼统一接口
     *
     * @param uid      被打招呼用户
     * @param isReturn 是否进行回信行为
     */
    private void recognize(int uid, final boolean isReturn) {
        HttpRequestRecognize httpRequestRecognize = new HttpRequestRecognize(this, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object object) {
                // A String is shown as a toast, a JSONObject is examined further, and null shows
                // the parse-error string.
                if (null != object) {
                    if (object instanceof String) {
                        Toast.makeText(mContext, (String) object, Toast.LENGTH_SHORT).show();
                    } else if (object instanceof JSONObject) {
                        String payUrl = ((JSONObject) object).getString("payUrl");
                        if (!TextUtils.isEmpty(payUrl) && payUrl.startsWith("http://")) {
                            WebViewActivity.url = payUrl;
                            IntentUtil.startActivity(mContext, WebViewActivity.class);
                        } else {
                            String quickMailList = ((JSONObject) object).getString("quickMailList");
                            // A length above 2 skips an empty JSON array: "[]" has length 2, so it
                            // opens nothing. A non-empty list is stored in MailDetailActivity's
                            // static fields before that screen is started with the member id.
                            if (!TextUtils.isEmpty(quickMailList) && quickMailList.length() > 2) {
                                List<QuickMailData> mailDatas = JSON.parseArray(quickMailList, QuickMailData.class);
                                MailDetailActivity.quickMessages = mailDatas;
                                MailDetailActivity.chatName = homeData.getName();
                                IntentUtil.startActivity(mContext, MailDetailActivity.class, homeData.getUid());
                            }
                        }
                    }
                } else {
                    Toast.makeText(mContext, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int Error, String msg) {

            }

            @Override
            public void onStart() {
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFinish() {
                loadingDialogFragment.dismiss();
            }
        });

        httpRequestRecognize.addParams("quid", String.valueOf(uid));

        // isReturn true sends returnFlg "1", otherwise "0". This screen only ever passes false.
        if (isReturn) {
            httpRequestRecognize.addParams("returnFlg", "1");
        } else {
            httpRequestRecognize.addParams("returnFlg", "0");
        }

        HttpManager.sendHttpRequest(httpRequestRecognize);
    }


    /**
     * 关注
     *
     * @param uid
     */
    private void save(int uid) {
        HttpRequestSave httpRequestSave = new HttpRequestSave(this, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object object) {
                if (null != object) {
                    // A Boolean reply means success. The label and isSaved change only here, not
                    // when the request is sent.
                    if (object instanceof Boolean) {
                        Toast.makeText(mContext, R.string.save_success, Toast.LENGTH_SHORT).show();
                        tvFocus.setText("已关注");
                        isSaved = true;
                    } else {
                        // 如果不是Boolean类型，那么一定是错误信息
                        Toast.makeText(mContext, (String) object, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int Error, String msg) {

            }

            @Override
            public void onStart() {
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFinish() {
                loadingDialogFragment.dismiss();
            }
        });

        httpRequestSave.addParams("quid", String.valueOf(uid));

        HttpManager.sendHttpRequest(httpRequestSave);
    }

    /**
     * 获取未读私信数量
     */
    private void getUnReadCount() {
        // Unlike the other requests on this screen, this listener overrides neither onStart nor
        // onFinish.
        HttpRequestUnReadCount requestUnReadCount = new HttpRequestUnReadCount(this, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object object) {
                if (null != object) {

                    if (object instanceof String) {
                        Toast.makeText(ProfileNewActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty or "0" count leaves the banner untouched. A count of "3" makes
                        // it visible, with 3 inserted into the message.
                        String unreadCount = ((JSONObject) object).getString("unreadCount");
                        if (!TextUtils.isEmpty(unreadCount) && !"0".equals(unreadCount)) {
                            llComeMail.setVisibility(View.VISIBLE);
                            tvIncomeMail.setText("您有" + unreadCount + "条新消息");
                        }
                    }
                } else {
                    Toast.makeText(ProfileNewActivity.this, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int Error, String msg) {

            }
        });

        HttpManager.sendHttpRequest(requestUnReadCount);
    }


    /**
     * Builds three code-to-label maps by pairing each value array with its code array, index by
     * index. Each loop runs over the value array, so every code array must be at least as long as
     * its value array. A repeated code keeps the label listed last.
     */
    protected void initData() {
        //处理身高值和对应得键值
        String[] heightValues = getResources().getStringArray(R.array.profile_height);
        String[] heightKeys = getResources().getStringArray(R.array.profile_height_code);
        heightMap = new HashMap<>();
        for (int i = 0; i < heightValues.length; i++) {
            String key = heightKeys[i];
            String value = heightValues[i];
            heightMap.put(key, value);
        }
        //处理学历值下标和对应得键值
        String[] eduValues = getResources().getStringArray(R.array.profile_education);
        String[] eduKeys = getResources().getStringArray(R.array.profile_education_code);
        eduMap = new HashMap<>();
        for (int i = 0; i < eduValues.length; i++) {
            String key = eduKeys[i];
            String value = eduValues[i];
            eduMap.put(key, value);
        }
        //处理收入值下标和对应得键值
        String[] incomeValues = getResources().getStringArray(R.array.profile_income);
        String[] incomeKeys = getResources().getStringArray(R.array.profile_income_code);
        incomeMap = new HashMap<>();
        for (int i = 0; i < incomeValues.length; i++) {
            String key = incomeKeys[i];
            String value = incomeValues[i];
            incomeMap.put(key, value);
        }
    }

    /**
     * llOnline is not registered here. getUserInfo attaches its listener only for viewers without
     * VIP.
     */
    private void setViewListener() {

        tvMoreInfo.setOnClickListener(this);
        llSayhi.setOnClickListener(this);
        llComeMail.setOnClickListener(this);
        ivIncomeMailClose.setOnClickListener(this);
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Turns off the collapsing layout's own title text.
        mCollapsingToolbar.setTitleEnabled(false);

        // 设置在线文字
        Spanned htmlString = Html.fromHtml("<font color='#FF8400'>开通VIP会员</font><font color='#999999'>查看Ta的在线状态</font>");
        // A two-colour prompt shown until getOnline replaces it with the actual online state.
        tvOnline.setText(htmlString);
    }

    /**
     * 获取详细信息
     */
    private void getUserInfo(int uid, boolean isFromComer) {

        // Fills every profile section from one reply: tags, photos, background and avatar images,
        // search criteria, location line and follow state. The handler reads heightMap, eduMap,
        // incomeMap and tvFocus, so initData and initPopupWindow must already have run.
        HttpRequestGetUserInfo httpRequestGetUserInfo = new HttpRequestGetUserInfo(this, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object object) {
                if (null != object) {
                    if (object instanceof String) {
                        Toast.makeText(ProfileNewActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject jsonObject = (JSONObject) object;
                        String membership = jsonObject.getString("membership");
                        // Only the exact membership string compared here counts as non-VIP and
                        // hides the badge. Any other value, null included, leaves the VIP badge
                        // visible.
                        boolean vip = !"普通会员".equals(membership);

                        if (!vip) {
                            ivIsVip.setVisibility(View.GONE);
                        }

                        // The name comes from homeData, not from the reply.
                        tvName.setText(homeData.getName());

                        String tagInfos = jsonObject.getString("tagInfo");
                        if (!TextUtils.isEmpty(tagInfos)) {
                            // Tags are comma-separated, so "a,b,c" becomes three tags. When
                            // tagInfo is empty or missing, setTags is never called.
                            String[] tagInfoArr = tagInfos.split(",");
                            ArrayList<String> tagList = new ArrayList<String>();
                            for (int i = 0; i < tagInfoArr.length; i++) {
                                tagList.add(tagInfoArr[i]);
                            }
                            tagLayout.setTags(tagList);
                        }

                        //取得用户照片 并填充
                        userPics = JSON.parseArray(jsonObject.getString("userPics"), UserPicData.class);

                        //允许点击查看头像大图
                        ivAvatarBg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("quid", homeData.getUid());
                                bundle.putParcelableArrayList("userPics", (ArrayList<? extends Parcelable>) userPics);
                                ShowBigImgFragment fragment = new ShowBigImgFragment();
                                fragment.setArguments(bundle);

                                FragmentManager supportFragmentManager = getSupportFragmentManager();
                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                // Replaces the activity's content root with the fragment and
                                // records it on the back stack, so Back removes the fragment and
                                // the profile shows again.
                                transaction.replace(android.R.id.content, fragment);
                                transaction.addToBackStack(null);
                                transaction.commit();

                            }
                        });

                        // Two photos give "照片(2张)".
                        tvPhotoCount.setText("照片(" + userPics.size() + "张)");

                        // qlUserExtend is a JSON string nested inside the reply and is parsed
                        // separately. It supplies the avatar URL, the search criteria, the height
                        // and the weight.
                        JSONObject userEXInfoObject = JSON.parseObject(jsonObject.getString("qlUserExtend"));

                        //取得模糊背景头像 并填充
                        String bgAvatarUrl = userEXInfoObject.getString("wAvatarUrl");

                        //请求性别做处理
                        User user = UserManager.getCurrentUser();
                        // The current user's sex picks both the avatar placeholder and the pronoun
                        // used in the info line below.
                        String sex = user.getSex();

                        // Blurred background built from the avatar URL. The error drawable is used
                        // when loading fails.
                        Glide.with(ProfileNewActivity.this).load(bgAvatarUrl).asBitmap()
                                .error(R.mipmap.bg_login)
                                .transform(new BlurTransformation(ProfileNewActivity.this))
                                .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {

                                // Returning false lets Glide handle the failure itself and show
                                // the error image.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                ivAvatarBg.setImageBitmap(resource);
                                // Returning true tells Glide the listener has already set the
                                // image, so the target does not set it again.
                                return true;
                            }
                        }).into(ivAvatarBg);

                        //填充头像 先填充占位图，解析出Bitmap，再做处理
                        int placeIconId = 0;
                        // Sex "m" selects the female placeholder; any other value, null included,
                        // selects the male one.
                        if ("m".equals(sex)) {
                            placeIconId = R.mipmap.female_loading;
                        } else {
                            placeIconId = R.mipmap.male_loading;
                        }
                        // Loads the same URL as the background, unblurred and centre-cropped, into
                        // the round avatar.
                        Glide.with(ProfileNewActivity.this).load(bgAvatarUrl).asBitmap()
                                .placeholder(placeIconId)
                                .centerCrop()
                                .listener(new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                ivAvatar.setImageBitmap(resource);
                                return true;
                            }
                        }).into(ivAvatar);

                        //查询条件 年龄->身高->学历->收入
                        String ageCon = userEXInfoObject.getString("wQAgeMin") + "-" + userEXInfoObject.getString("wQAgeMax") + "岁之间，";
                        // Age bounds of 25 and 30 give "25-30岁之间，". A code missing from its map
                        // prints as "null". The final text runs age, height, education, income.
                        String heightCon = "身高" + heightMap.get(userEXInfoObject.getString("wQHeight")) + "，";
                        String eduCon = "学历" + eduMap.get(userEXInfoObject.getString("wQEducation")) + "，";
                        String incomeCon = "收入" + incomeMap.get(userEXInfoObject.getString("wIncome"));
                        String searchCondition = "年龄：" + ageCon + heightCon + eduCon + incomeCon;

                        tvCondition.setText(searchCondition);

                        String qlUserRegister = jsonObject.getString("qlUserRegister");
                        JSONObject userRegisterObj = JSON.parseObject(qlUserRegister);
                        String provinceStr = userRegisterObj.getString("wProvince");
                        String cityStr = userRegisterObj.getString("wCity");
                        // ProfileManager turns the province and city ids into list indexes, and
                        // the city list of that province gives the display name.
                        int provicneIndex = ProfileManager.getInstance().getProvinceIndexById(provinceStr);
                        ProfileManager.Province province = ProfileManager.getInstance().getProvinces().get(provicneIndex);
                        int cityIndex = ProfileManager.getInstance().getCityIndexById(province.getId(), cityStr);
                        ProfileManager.City city = ProfileManager.getInstance().getCitiesByParentId(province.getId()).get(cityIndex);
                        String age = userRegisterObj.getString("wUage");
                        userRegisterObj.getString("wUnikename");

                        String height = userEXInfoObject.getString("wHeight");
                        int weightValue = userEXInfoObject.getIntValue("wWeight");
                        // The weight code is mapped to an index in the weight label list, and that
                        // entry is shown.
                        int weightIndex = ProfileManager.getInstance().getProfileDataIndexByCode(2, weightValue);
                        String weight = ProfileManager.getInstance().getWeight().get(weightIndex);

                        // Same sex test as the placeholder. "m" picks one pronoun prefix and
                        // anything else picks the other, followed by city, age, height in cm and
                        // the weight label, separated by commas.
                        if ("m".equals(sex)) {
                            tvInfo.setText("她在" + city.getName() + "，" + age + "岁，" + height + "cm，" + weight);
                        } else {
                            tvInfo.setText("他在" + city.getName() + "，" + age + "岁，" + height + "cm，" + weight);
                        }

                        // Any value other than "0", null included, is treated as already followed.
                        String favoriteFlg = jsonObject.getString("favoriteFlg");
                        //0，未关注
                        if ("0".equals(favoriteFlg)) {
                            tvFocus.setText("关注");
                            isSaved = false;
                        } else {
                            tvFocus.setText("已关注");
                            isSaved = true;
                        }

                    }

                    // Reached for both a String message and a JSON reply; only a null reply skips
                    // it. VIP viewers get the online state at once, while others must tap
                    // llOnline, which also leads to getOnline.
                    boolean vip = UserManager.getCurrentUser().isVip();
                    if (vip) {
                        getOnline(homeData.getUid());
                    } else {
                        llOnline.setOnClickListener(ProfileNewActivity.this);
                    }

                    // The root becomes visible here even when the reply was a String message.
                    rootView.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(ProfileNewActivity.this, R.string.parse_error, Toast.LENGTH_SHORT).show();
                    rootView.setVisibility(View.GONE);
                }
            }


            @Override
            public void onError(int Error, String msg) {
            }

            @Override
            public void onStart() {
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFinish() {
                loadingDialogFragment.dismiss();
            }
        });

        httpRequestGetUserInfo.addParams("quid", String.valueOf(uid));
        // onCreate passes false, so lookCloseFlg is never sent from this screen. perFlg is always
        // "0".
        if (isFromComer) {
            httpRequestGetUserInfo.addParams("lookCloseFlg", "close");
        }
        httpRequestGetUserInfo.addParams("perFlg", "0");

        HttpManager.sendHttpRequest(httpRequestGetUserInfo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_sayhi:
                sayHello(homeData.getUid());
                break;
            case R.id.ll_come_mail:
                // Posts an empty event under the tag "MainActivity.setMsgFragment" through
                // simple-eventbus, then closes this screen. Any subscriber registered for that tag
                // reacts to it.
                EventBus.getDefault().post("", "MainActivity.setMsgFragment");
                finish();
                break;
            case R.id.iv_income_mail_close:
                llComeMail.setVisibility(View.GONE);
                break;
            case R.id.tv_more_info:
                // Collapsing clears the text locally without a request. Expanding fetches the
                // detail, and the flag flips only once that reply succeeds, so a failed fetch
                // leaves the label as it was.
                if (isShowDetail) {

                    tvMoreInfoDetail.setText("");
                    tvMoreInfo.setCompoundDrawables(null, null, downDrawable, null);
                    tvMoreInfo.setText("查看更多资料");
                    isShowDetail = false;
                } else {
                    getUserInfoDetail(homeData.getUid());
                }
                break;

            // Reachable only for viewers without VIP, since the listener is attached only in that
            // case.
            case R.id.ll_online:
                getOnline(homeData.getUid());
                break;

            default:
                break;
        }
    }

    /**
     * Asks for the member's online state. A reply carrying a payUrl opens that page instead.
     */
    private void getOnline(int uid) {
        HttpRequestShowOnline requestShowOnline = new HttpRequestShowOnline(this, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object object) {
                if (null != object) {

                    if (object instanceof String) {
                        Toast.makeText(mContext, (String) object, Toast.LENGTH_SHORT).show();
                    } else {
                        // A failed cast or field read below is caught and only printed.
                        Logger.i(object.toString());
                        try {
                            JSONObject jsonObject = (JSONObject) object;
                            String payUrl = jsonObject.getString("payUrl");
                            if (!TextUtils.isEmpty(payUrl)) {
                                WebViewActivity.url = payUrl;
                                IntentUtil.startActivity(ProfileNewActivity.this, WebViewActivity.class);
                            } else {
                                String online = jsonObject.getString("online");
                                // The VIP badge is hidden once an online state is shown.
                                ivIsVip.setVisibility(View.GONE);
                                // Only the exact string "true" counts as online. Anything else,
                                // null included, shows the offline text.
                                if ("true".equals(online)) {
                                    tvOnline.setText("在线");
                                } else {
                                    tvOnline.setText("不在线");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(mContext, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int Error, String msg) {
            }

            @Override
            public void onStart() {
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFinish() {
                loadingDialogFragment.dismiss();
            }
        });
        requestShowOnline.addParams("quid", String.valueOf(uid));
        HttpManager.sendHttpRequest(requestShowOnline);
    }

    /**
     * 打招呼
     */
    private void sayHello(int uid) {
        HttpRequestSayHello httpRequestSayHello = new HttpRequestSayHello(this, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object object) {
                if (null != object) {
                    if (object instanceof String) {
                        String urlOrErrorMsg = (String) object;
                        if (urlOrErrorMsg.startsWith("http://")) {
                            //网页
                            WebViewActivity.url = urlOrErrorMsg;
                            IntentUtil.startActivity(ProfileNewActivity.this, WebViewActivity.class);
                        } else {

                            // 判断该字符串是否是数字，转换为数字即可
                            try {
                                // A reply that parses to 1 through 10 is dropped silently, so "5"
                                // shows nothing. "11" or a non-number falls through to the toast.
                                int num = Integer.parseInt(urlOrErrorMsg);
                                if (num >= 1 && num <= 10) {
                                    return;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            //提示
                            Toast.makeText(ProfileNewActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //弹出提示框

                        if (sayHelloDialogFragment == null) {
                            // Created lazily and shown under the tag "dialog", which is the same
                            // tag onPostExecute looks up.
                            sayHelloDialogFragment = new SayHelloDialogFragment();
                        }

                        //弹出dialog，同时1s后自动取消
                        sayHelloDialogFragment.show(getSupportFragmentManager(), "dialog");

                        // Waits one second off the main thread, then dismisses in onPostExecute,
                        // which AsyncTask runs on the main thread.
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... params) {
                                SystemClock.sleep(1000);
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                //手动关闭dialog
                                Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialog");
                                // Dismisses only if the tagged fragment is still attached to this
                                // activity. dismissAllowingStateLoss avoids the exception a plain
                                // dismiss throws after the activity state has been saved.
                                if (null != fragment) {
                                    FragmentActivity activity = fragment.getActivity();
                                    if (activity == ProfileNewActivity.this) {
                                        sayHelloDialogFragment.dismissAllowingStateLoss();
                                    }
                                }
                            }
                        }.execute();
                    }
                } else {
                    Toast.makeText(ProfileNewActivity.this, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int Error, String msg) {
            }

            @Override
            public void onStart() {
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFinish() {
                loadingDialogFragment.dismiss();
            }
        });

        httpRequestSayHello.addParams("quid", String.valueOf(uid));

        HttpManager.sendHttpRequest(httpRequestSayHello);
    }


    /**
     * 详细资料
     */
    private void getUserInfoDetail(int uid) {
        HttpRequestUserDetail httpRequestUserDetail = new HttpRequestUserDetail(this, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object object) {
                if (null != object) {
                    if (object instanceof String) {
                        Toast.makeText(ProfileNewActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject jsonObject = ((JSONObject) object);
                        String payUrl = jsonObject.getString("payUrl");
                        if (!TextUtils.isEmpty(payUrl) && payUrl.startsWith("http://")) {
                            WebViewActivity.url = payUrl;
                            IntentUtil.startActivity(ProfileNewActivity.this, WebViewActivity.class);
                        } else {
                            String detail = jsonObject.getString("detail");

                            // Cleared before refilling, so a second expand does not append
                            // duplicate entries.
                            if (dataList != null && dataList.size() > 0) {
                                dataList.clear();
                            }

                            dataList.addAll(JSON.parseArray(detail, DetailData.class));

                            StringBuilder stringBuilder = new StringBuilder();
                            // Joins each entry's info with newlines. Entries "A" and "B" give
                            // "A\nB\n", and the trailing newline is then removed, leaving "A\nB".
                            for (int i = 0; i < dataList.size(); i++) {
                                DetailData data = dataList.get(i);
                                stringBuilder.append(data.getInfo() + "\n");
                            }
                            // 去掉最后一个换行符
                            if (stringBuilder.length() > 0) {
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }
                            tvMoreInfoDetail.setText(stringBuilder.toString());

                            // Switches to the up arrow and sets isShowDetail, so the next tap
                            // collapses the text.
                            tvMoreInfo.setCompoundDrawables(null, null, upDrawable, null);
                            tvMoreInfo.setText("隐藏更多资料");
                            isShowDetail = true;
                        }
                    }
                } else {
                    Toast.makeText(ProfileNewActivity.this, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int Error, String msg) {
            }

            @Override
            public void onStart() {
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFinish() {
                loadingDialogFragment.dismiss();
            }
        });

        httpRequestUserDetail.addParams("quid", String.valueOf(uid));

        HttpManager.sendHttpRequest(httpRequestUserDetail);
    }


}
