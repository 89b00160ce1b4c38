/*
 * Shows another member's profile, the one held in the static homeData, and lets the viewer follow,
 * greet, open a chat with, or check the online state of that member. onCreate binds views and
 * builds code-to-label maps, then sends the user-info and unread-count requests. The layout stays
 * hidden until the user-info response fills in name, tags, photos, partner conditions, location
 * and follow state. Each server call is sent through HttpManager with a listener that branches on
 * the result's type: a String is shown as a message, and other types carry data. Some responses
 * return a payUrl, which opens WebViewActivity through its static url field. Fields such as
 * isSaved, isShowDetail and tvFocus are shared between request callbacks and click handlers.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Implements OnClickListener so that one onClick handles taps on the views registered in
 * setViewListener, and also on llOnline once it is registered for non-VIP viewers.
 */
public class ProfileNewActivity_ extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @Bind(R.id.iv_avatar_bg)
    ImageView ivAvatarBg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.tv_more_info)
    TextView tvMoreInfo;
    @Bind(R.id.tv_more_info_detail)
    TextView tvMoreInfoDetail;
    @Bind(R.id.tag_layout)
    NotScrollTagContainerLayout tagLayout;
    @Bind(R.id.tv_condition)
    TextView tvCondition;
    @Bind(R.id.tv_photo_count)
    TextView tvPhotoCount;
    @Bind(R.id.root)
    View rootView;

    /**
     * Static input: the profile being viewed. onCreate, the popup handlers and onClick dereference
     * it without a null check, so it must be assigned before the activity starts. Being static, it
     * is shared by every instance.
     */
    public static HomeData homeData;

    @Bind(R.id.ll_sayhi)
    LinearLayout llSayhi;
    @Bind(R.id.ll_online)
    LinearLayout llOnline;
    @Bind(R.id.tv_online)
    TextView tvOnline;
    @Bind(R.id.iv_is_vip)
    ImageView ivIsVip;
    @Bind(R.id.tv_income_mail)
    TextView tvIncomeMail;
    @Bind(R.id.iv_income_mail_close)
    ImageView ivIncomeMailClose;
    @Bind(R.id.ll_come_mail)
    LinearLayout llComeMail;

    /**
     * Recreated on each showPop call. The popup's click handlers dismiss whichever instance was
     * stored last.
     */
    private PopupWindow morePopWindow;
    private View moreView;
    /**
     * True while tvMoreInfoDetail shows the extra detail text. It is set only after a successful
     * detail response and cleared by the collapse branch in onClick.
     */
    private boolean isShowDetail;

    /**
     * Holds the last parsed detail list. It is cleared before each refill, so entries from earlier
     * requests never accumulate.
     */
    private List<DetailData> dataList;
    //心动弹窗
    private SayHelloDialogFragment sayHelloDialogFragment;
    /**
     * Photo list parsed from the user-info response. It is counted for the photo label and passed
     * to ShowBigImgFragment when the avatar is tapped.
     */
    private List<UserPicData> userPics;
    private Toolbar toolbar;
    /**
     * Follow state. It comes from favoriteFlg and is set to true after a successful save. The
     * popup checks it so that an already followed profile is not saved again.
     */
    private boolean isSaved;
    /**
     * Follow entry inside the popup view. initPopupWindow finds it, so that method must run before
     * the user-info or save responses write its text.
     */
    private TextView tvFocus;

    /**
     * Each map turns a server code into a display label. initData fills them from paired resource
     * arrays.
     */
    private Map<String, String> heightMap;
    private Map<String, String> eduMap;
    private Map<String, String> incomeMap;

    /**
     * Arrows drawn at the right of tvMoreInfo: up while the detail is expanded, down while it is
     * collapsed. Their bounds are set once in onCreate because setCompoundDrawables draws nothing
     * for a drawable without bounds.
     */
    private Drawable upDrawable;
    private Drawable downDrawable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_new);
        // Binding must happen before any line below touches an @Bind field.
        ButterKnife.bind(this);
        dataList = new ArrayList<>();

        // Hidden until getUserInfo receives a non-null response, so the empty layout is not shown
        // while loading.
        rootView.setVisibility(View.GONE);

        // Order matters here. initToolbar sets toolbar, which showPop anchors to. initPopupWindow
        // sets tvFocus, which the user-info response writes. initData fills the maps that the
        // response uses to look up codes. All of these must finish before the request below is
        // sent.
        initToolbar();
        moreView = initPopupWindow();
        setViewListener();
        initData();

        //初始化图片
        upDrawable = getResources().getDrawable(R.mipmap.icon_arrow_up);
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        downDrawable = getResources().getDrawable(R.mipmap.icon_arrow_down);
        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());

        getUserInfo(homeData.getUid(), false);
        getUnReadCount();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profile_new, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the more action is handled here. Any other item, such as home-as-up, is passed to
        // the base class.
        boolean isSelected = false;
        switch (item.getItemId()) {
            case R.id.action_more:
                showPop(moreView);
                isSelected = true;
                break;
        }
        return isSelected ? true : super.onOptionsItemSelected(item);
    }

    private View initPopupWindow() {
        // Inflated without a parent because the view is hosted by a PopupWindow that showPop
        // creates later.
        View moreView = getLayoutInflater().inflate(R.layout.popup_profile_more, null);
        tvFocus = (TextView) moreView.findViewById(R.id.tv_focus);
        tvFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save request is skipped when isSaved is already true. In both cases the
                // popup closes.
                if (isSaved) {
                    Toast.makeText(mContext, "已经关注过了", Toast.LENGTH_SHORT).show();
                } else {
                    save(homeData.getUid());
                }
                morePopWindow.dismiss();
            }
        });
        moreView.findViewById(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the chat flow with returnFlg 0 and closes the popup.
                recognize(homeData.getUid(), false);
                morePopWindow.dismiss();
            }
        });
        return moreView;

    }


    private void showPop(View moreView) {
        // Creates a new window on each call, 120dp wide and as tall as its content. The
        // transparent background, outside-touchable and focusable settings let a tap outside the
        // window, or Back, dismiss it.
        morePopWindow = new PopupWindow(moreView, DensityUtil.dip2px(this, 120), ViewGroup.LayoutParams.WRAP_CONTENT);
        morePopWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        morePopWindow.setOutsideTouchable(true);
        morePopWindow.setFocusable(true);
        // The x offset is measured from the toolbar's left edge and pushes the window to the right
        // edge. For example, a 1080px screen at density 3 gives 1080 − 360 = 720px.
        morePopWindow.showAsDropDown(toolbar, AppUtil.getScreenWidth(ProfileNewActivity_.this) - DensityUtil.dip2px(ProfileNewActivity_.this, 120), 0);
    }

    private void recognize(int uid, boolean isBack) {
        HttpRequestRecognize httpRequestRecognize = new HttpRequestRecognize(this, new OnHttpDataResponseListener() {
            @Override
            public void onStart() {
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onResponse(Object result) {
                if (result != null) {
                    if (result instanceof String) {
                        String msg = (String) result;
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    } else if (result instanceof JSONObject) {
                        String payUrl = ((JSONObject) result).getString("payUrl");
                        if (!TextUtils.isEmpty(payUrl) && payUrl.startsWith("http://")) {
                            WebViewActivity.url = payUrl;
                            IntentUtil.startActivity(mContext, WebViewActivity.class);
                        } else {
                            String quickMailList = ((JSONObject) result).getString("quickMailList");
                            // Requiring a length above 2 skips the empty array "[]", so nothing
                            // opens when there are no quick messages.
                            if (!TextUtils.isEmpty(quickMailList) && quickMailList.length() > 2) {
                                List<QuickMailData> quickMailDatas = JSON.parseArray(quickMailList, QuickMailData.class);
                                //更新信息

                                MailDetailActivity.quickMessages = quickMailDatas;
                                // Both static fields are written before the launch below.
                                MailDetailActivity.chatName = homeData.getName();
                                //更新完信息,跳转到发送页面
                                IntentUtil.startActivity(mContext, MailDetailActivity.class, homeData.getUid());
                            }
                        }
                    }
                } else {
                    Toast.makeText(mContext, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onFinish() {
                loadingDialogFragment.dismiss();
            }
        });
        httpRequestRecognize.addParams("quid", String.valueOf(uid));
        // isBack is sent as returnFlg "1" for true and "0" for false.
        if (isBack) {
            httpRequestRecognize.addParams("returnFlg", "1");
        } else {
            httpRequestRecognize.addParams("returnFlg", "0");
        }
        HttpManager.sendHttpRequest(httpRequestRecognize);
    }


    /**
     * Follows uid. A Boolean result counts as success: a toast is shown, the popup label is
     * switched and isSaved becomes true. Any other non-null result is cast to String and shown.
     */
    private void save(int uid) {
        HttpRequestSave httpRequestSave = new HttpRequestSave(this, new OnHttpDataResponseListener() {
            @Override
            public void onStart() {
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onResponse(Object result) {
                if (result != null) {
                    if (result instanceof Boolean) {
                        Toast.makeText(mContext, R.string.save_success, Toast.LENGTH_SHORT).show();
                        tvFocus.setText("已关注");
                        isSaved = true;
                    } else {
                        String msg = (String) result;
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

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
     * Fetches the viewer's unread mail count without a loading dialog. The banner llComeMail is
     * shown only when the count is non-empty and not "0"; for example, "3" puts a three-message
     * text in tvIncomeMail. A zero or missing count leaves the banner as the layout defines it.
     */
    private void getUnReadCount() {
        HttpRequestUnReadCount requestUnReadCount = new HttpRequestUnReadCount(this, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                if (result != null) {
                    if (result instanceof String) {
                        String msg = (String) result;
                        Toast.makeText(ProfileNewActivity_.this, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        String unreadCount = ((JSONObject) result).getString("unreadCount");
                        if (!TextUtils.isEmpty(unreadCount) && !"0".equals(unreadCount)) {
                            llComeMail.setVisibility(View.VISIBLE);
                            tvIncomeMail.setText("您有" + unreadCount + "条新消息");
                        }
                    }
                } else {
                    Toast.makeText(ProfileNewActivity_.this, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
        HttpManager.sendHttpRequest(requestUnReadCount);
    }

    /**
     * Builds three code-to-label maps from paired resource arrays: index i of each code array
     * becomes the key for index i of the matching label array. The loops run over the label
     * array's length, so each code array needs at least as many entries. If a code repeats, the
     * later label wins.
     */
    protected void initData() {
        String[] heights = getResources().getStringArray(R.array.profile_height);
        String[] heightCodes = getResources().getStringArray(R.array.profile_height_code);
        heightMap = new HashMap<>();
        for (int i = 0; i < heights.length; i++) {
            String key = heightCodes[i];
            String value = heights[i];
            heightMap.put(key, value);
        }

        String[] edus = getResources().getStringArray(R.array.profile_education);
        String[] eduCodes = getResources().getStringArray(R.array.profile_education_code);
        eduMap = new HashMap<>();
        for (int i = 0; i < edus.length; i++) {
            String key = eduCodes[i];
            String value = edus[i];
            eduMap.put(key, value);
        }

        String[] incomes = getResources().getStringArray(R.array.profile_income);
        String[] incomeCodes = getResources().getStringArray(R.array.profile_income_code);
        incomeMap = new HashMap<>();
        for (int i = 0; i < incomes.length; i++) {
            String key = incomeCodes[i];
            String value = incomes[i];
            incomeMap.put(key, value);
        }

    }

    /**
     * llOnline is not registered here. getUserInfo attaches it only for viewers who are not VIP.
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
        // Turns off the collapsing layout's own title drawing.
        mCollapsingToolbar.setTitleEnabled(false);
        // The online line starts as a two-colour VIP prompt. getOnline replaces it with the actual
        // state.
        Spanned spanned = Html.fromHtml("<font color='#FF8400'>开通VIP会员</font><font color='#999999'>查看Ta的在线状态</font>");
        tvOnline.setText(spanned);

    }


    /**
     * Loads the profile for uid and fills the page. The loading dialog is shown on start and
     * dismissed on finish. A String result is shown as a message. A JSONObject result supplies the
     * membership badge, tags, photos, avatar, partner conditions, city, age, height and weight
     * line, and follow state. Nested objects (qlUserExtend, qlUserRegister) arrive as JSON strings
     * and are parsed a second time. Once the result is handled, the online feature is set up and
     * the layout is revealed.
     */
    private void getUserInfo(int uid, boolean isFromComer) {
        HttpRequestGetUserInfo requestGetUserInfo = new HttpRequestGetUserInfo(this, new OnHttpDataResponseListener() {
            @Override
            public void onStart() {
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onResponse(Object result) {
                if (result != null) {
                    if (result instanceof String) {
                        String msg = (String) result;
                        Toast.makeText(ProfileNewActivity_.this, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject jsonObject = (JSONObject) result;

                        // The VIP badge is hidden only when membership equals this exact label.
                        // Any other value, including a missing one, leaves the badge visible.
                        String membership = jsonObject.getString("membership");
                        boolean isVip = true;
                        if ("普通会员".equals(membership)) {
                            isVip = false;
                        }

                        if (!isVip) {
                            ivIsVip.setVisibility(View.GONE);
                        }


                        tvName.setText(homeData.getName());
                        //处理个人资料中的tag标签
                        String tagInfo = jsonObject.getString("tagInfo");
                        if (!TextUtils.isEmpty(tagInfo)) {
                            String[] split = tagInfo.split(",");
                            List<String> tagList = new ArrayList<>();
                            for (int i = 0; i < split.length; i++) {
                                tagList.add(split[i]);
                            }
                            //设置tag
                            tagLayout.setTags(tagList);
                        }


                        //个人资料图片的处理
                        String picStr = jsonObject.getString("userPics");
                        // The avatar click handler below reads this list again, and the photo
                        // label counts it.
                        userPics = JSON.parseArray(picStr, UserPicData.class);

                        ivAvatarBg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("quid", homeData.getUid());
                                // The fragment receives the photos under "userPics" and the viewed
                                // uid under "quid".
                                bundle.putParcelableArrayList("userPics", (ArrayList<? extends Parcelable>) userPics);
                                ShowBigImgFragment showBigImgFragment = new ShowBigImgFragment();
                                showBigImgFragment.setArguments(bundle);

                                // Replacing android.R.id.content covers the whole activity
                                // content. Adding the transaction to the back stack lets Back
                                // return to the profile.
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .replace(android.R.id.content, showBigImgFragment)
                                        .addToBackStack(null)
                                        .commit();
                            }
                        });
                        // The label includes the photo count; for example, five photos give
                        // "照片(5张)".
                        tvPhotoCount.setText("照片(" + userPics.size() + "张)");

                        String qlUserExtendStr = jsonObject.getString("qlUserExtend");
                        JSONObject userEXInfoObject = JSON.parseObject(qlUserExtendStr);
                        //获取头像的url
                        String avatarUrl = userEXInfoObject.getString("wAvatarUrl");
                        Glide.with(ProfileNewActivity_.this)
                                .load(avatarUrl)
                                .asBitmap()
                                .error(R.mipmap.bg_login)
                                .listener(new RequestListener<String, Bitmap>() {
                                    @Override
                                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                        ivAvatarBg.setImageBitmap(resource);
                                        return true;
                                    }
                                })
                                .into(ivAvatarBg);

                        // The age range is read as min-max; for example, wQAgeMin 20 and wQAgeMax
                        // 30 give "20-30岁之间，".
                        String requireAge = userEXInfoObject.getString("wQAgeMin") + "-" + userEXInfoObject.getString("wQAgeMax") + "岁之间，";

                        String heightRequireCode = userEXInfoObject.getString("wQHeight");
                        // The height, education and income codes are turned into labels through
                        // the maps built in initData.
                        String requireHeight = "身高" + heightMap.get(heightRequireCode) + "，";


                        String requireEduCode = userEXInfoObject.getString("wQEducation");
                        String requireEdu = "学历" + eduMap.get(requireEduCode) + "，";

                        String requireIncomeCode = userEXInfoObject.getString("wIncome");
                        String requireIncome = "收入" + incomeMap.get(requireIncomeCode);

                        // The final text places education before height, even though the height
                        // part is built first.
                        String content = "年龄：" + requireAge + requireEdu + requireHeight + requireIncome;
                        tvCondition.setText(content);

                        String qlUserRegisterStr = jsonObject.getString("qlUserRegister");
                        JSONObject userRegisterObj = JSON.parseObject(qlUserRegisterStr);
                        //设置用户的所在城市
                        String province = userRegisterObj.getString("wProvince");
                        String city = userRegisterObj.getString("wCity");
                        // The city is found in two steps: the province id gives an index into the
                        // province list, and the city id gives an index among that province's
                        // cities. The resulting City supplies the display name.
                        int pIndex = ProfileManager.getInstance().getProvinceIndexById(province);
                        ProfileManager.Province p = ProfileManager.getInstance().getProvinces().get(pIndex);
                        int cityIndex = ProfileManager.getInstance().getCityIndexById(p.getId(), city);
                        ProfileManager.City c = ProfileManager.getInstance().getCitiesByParentId(p.getId()).get(cityIndex);

                        //年龄
                        String age = userRegisterObj.getString("wUage");
                        //昵称
                        String nickName = userRegisterObj.getString("wUnikename");

                        //身高
                        String height = userEXInfoObject.getString("wHeight");
                        //体重
                        int weightCode = userEXInfoObject.getIntValue("wWeight");
                        // Weight arrives as a code. This call turns it into a position in
                        // getWeight(), and that entry is the text shown.
                        int weightIndex = ProfileManager.getInstance().getProfileDataIndexByCode(2, weightCode);
                        String weight = ProfileManager.getInstance().getWeight().get(weightIndex);
                        User user = UserManager.getCurrentUser();
                        String sex = user.getSex();
                        // The pronoun follows the viewer's own sex: "m" selects the feminine form
                        // and anything else the masculine. For example:
                        // "她在<city>，25岁，165cm，<weight>".
                        if ("m".equals(sex)) {
                            tvInfo.setText("她在" + c.getName() + "，" + age + "岁，" + height + "cm，" + weight);
                        } else {
                            tvInfo.setText("他在" + c.getName() + "，" + age + "岁，" + height + "cm，" + weight);
                        }

                        String favoriteFlg = jsonObject.getString("favoriteFlg");
                        // Only "0" means not followed. Any other value, including a missing one,
                        // marks the profile as followed and updates the popup label.
                        if ("0".equals(favoriteFlg)) {
                            tvFocus.setText("关注");
                            isSaved = false;
                        } else {
                            tvFocus.setText("已关注");
                            isSaved = true;
                        }
                    }

                    // This runs for any non-null result, including a String message. A VIP viewer
                    // gets the online state right away. Other viewers get a tap handler on
                    // llOnline that requests it, and that request may lead to payment.
                    boolean vip = UserManager.getCurrentUser().isVip();
                    if (vip) {
                        getOnline(homeData.getUid());
                    } else {
                        llOnline.setOnClickListener(ProfileNewActivity_.this);
                    }

                    // The layout becomes visible here even when only a message String arrived.
                    rootView.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(ProfileNewActivity_.this, R.string.parse_error, Toast.LENGTH_SHORT).show();
                    rootView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // Unlike the other requests, a failed user-info request shows the error message.
                Toast.makeText(ProfileNewActivity_.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                loadingDialogFragment.dismiss();
            }
        });
        requestGetUserInfo.addParams("quid", String.valueOf(uid));
        // lookCloseFlg is added only when isFromComer is true. onCreate passes false. perFlg "0"
        // is sent on every call.
        if (isFromComer) {
            requestGetUserInfo.addParams("lookCloseFlg", "close");
        }
        requestGetUserInfo.addParams("perFlg", "0");
        HttpManager.sendHttpRequest(requestGetUserInfo);
    }


    @Override
    public void onClick(View v) {
        // Handles the views registered in setViewListener, plus llOnline once getUserInfo has
        // attached it.
        switch (v.getId()) {
            case R.id.ll_sayhi:
                sayHello(homeData.getUid());
                break;
            case R.id.ll_come_mail:
                // Posts an empty payload under the tag "MainActivity.setMsgFragment" on the
                // default EventBus, so any subscriber to that tag is notified, and then closes
                // this screen.
                EventBus.getDefault().post("", "MainActivity.setMsgFragment");
                finish();
                break;
            case R.id.iv_income_mail_close:
                llComeMail.setVisibility(View.GONE);
                break;
            case R.id.tv_more_info:
                // Collapsing happens locally. Expanding goes to the server, and isShowDetail flips
                // only when the detail response succeeds, so a failed request leaves the section
                // collapsed.
                if (isShowDetail) {
                    tvMoreInfoDetail.setText("");
                    tvMoreInfo.setCompoundDrawables(null, null, downDrawable, null);
                    tvMoreInfo.setText("查看更多资料");
                    isShowDetail = false;
                } else {
                    getUserInfoDetail(homeData.getUid());
                }
                break;
            case R.id.ll_online:
                getOnline(homeData.getUid());
                break;
        }
    }

    /**
     * Requests whether uid is online. A String result is shown as a message. A JSONObject result
     * either supplies a payUrl that opens WebViewActivity, or an "online" value that updates
     * tvOnline.
     */
    private void getOnline(int uid) {
        HttpRequestShowOnline requestShowOnline = new HttpRequestShowOnline(this, new OnHttpDataResponseListener() {
            @Override
            public void onStart() {
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onResponse(Object result) {
                if (result != null) {
                    if (result instanceof String) {
                        String msg = (String) result;
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    } else {

                        Logger.i(result.toString());
                        // The cast and field reads are wrapped, so a result of an unexpected shape
                        // is only printed instead of crashing the callback.
                        try {
                            JSONObject jsonObject = (JSONObject) result;
                            String payUrl = jsonObject.getString("payUrl");
                            if (!TextUtils.isEmpty(payUrl)) {
                                WebViewActivity.url = payUrl;
                                IntentUtil.startActivity(ProfileNewActivity_.this, WebViewActivity.class);
                            } else {
                                String online = jsonObject.getString("online");
                                // Once a real state is known, the VIP badge is hidden and the
                                // prompt is replaced. Only the exact text "true" counts as online.
                                ivIsVip.setVisibility(View.GONE);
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
            public void onError(int errorCode, String msg) {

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
     * Sends a greeting to quid. A String result is either a page to open, a silent numeric code,
     * or a message to show. Any other result counts as success and briefly shows the greeting
     * dialog.
     */
    private void sayHello(int quid) {
        HttpRequestSayHello httpRequestSayHello = new HttpRequestSayHello(this, new OnHttpDataResponseListener() {
            @Override
            public void onStart() {
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onResponse(Object result) {
                if (result != null) {
                    if (result instanceof String) {
                        String msg = (String) result;
                        String str = msg;
                        // The same string becomes WebViewActivity's url.
                        if (msg.startsWith("http://")) {
                            WebViewActivity.url = str;
                            IntentUtil.startActivity(ProfileNewActivity_.this, WebViewActivity.class);
                        } else {
                            try {
                                // numeric codes 1..10 are not shown to the user
                                int index = Integer.parseInt(msg);
                                // For example, "3" returns silently, while "11" or "0" falls
                                // through to the toast. Non-numeric text throws
                                // NumberFormatException, which is printed, and the text is then
                                // shown as a toast.
                                if (index >= 1 && index <= 10) {
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Toast.makeText(ProfileNewActivity_.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // One dialog instance is kept and shown again under the tag "dialog" on
                        // later greetings.
                        if (sayHelloDialogFragment == null) {
                            sayHelloDialogFragment = new SayHelloDialogFragment();
                        }
                        sayHelloDialogFragment.show(getSupportFragmentManager(), "dialog");
                        // A background thread waits one second. onPostExecute then runs on the
                        // main thread and dismisses the dialog only if the fragment tagged
                        // "dialog" is still attached to this activity.
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... params) {
                                SystemClock.sleep(1000);
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void aVoid) {
                                Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag("dialog");
                                if (dialogFragment != null) {
                                    FragmentActivity activity = dialogFragment.getActivity();

                                    if (activity == ProfileNewActivity_.this) {
                                        sayHelloDialogFragment.dismiss();
                                    }
                                }
                            }
                        }.execute();
                    }
                } else {
                    Toast.makeText(ProfileNewActivity_.this, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onFinish() {
                loadingDialogFragment.dismiss();
            }
        });
        httpRequestSayHello.addParams("quid", String.valueOf(quid));
        HttpManager.sendHttpRequest(httpRequestSayHello);
    }


    private void getUserInfoDetail(int uid) {
        HttpRequestUserDetail httpRequestUserDetail = new HttpRequestUserDetail(this, new OnHttpDataResponseListener() {
            @Override
            public void onStart() {
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onResponse(Object result) {
                if (result != null) {
                    if (result instanceof String) {
                        String msg = (String) result;
                        Toast.makeText(ProfileNewActivity_.this, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject jsonObject = (JSONObject) result;
                        String payUrl = jsonObject.getString("payUrl");
                        if (!TextUtils.isEmpty(payUrl) && payUrl.startsWith("http://")) {
                            WebViewActivity.url = payUrl;
                            IntentUtil.startActivity(ProfileNewActivity_.this, WebViewActivity.class);
                        } else {
                            String detail = jsonObject.getString("detail");
                            // The list is emptied first so repeated expansions show only the
                            // latest response.
                            if (dataList != null && dataList.size() > 0) {
                                dataList.clear();
                            }
                            dataList.addAll(JSON.parseArray(detail, DetailData.class));

                            StringBuilder stringBuilder = new StringBuilder();
                            // Each info goes on its own line; for example, "A" and "B" give
                            // "A\nB\n", and the step below trims that to "A\nB".
                            for (int i = 0; i < dataList.size(); i++) {
                                DetailData detailData = dataList.get(i);
                                stringBuilder.append(detailData.getInfo() + "\n");
                            }
                            // drop the trailing line break
                            if (stringBuilder.length() > 0) {
                                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                            }
                            tvMoreInfoDetail.setText(stringBuilder.toString());

                            // The arrow switches to up and the label to the hide text.
                            // isShowDetail is set last, so the next tap on tvMoreInfo takes the
                            // collapse branch in onClick.
                            tvMoreInfo.setCompoundDrawables(null,null,upDrawable,null);
                            tvMoreInfo.setText("隐藏更多资料");

                            isShowDetail = true;
                        }
                    }
                } else {
                    Toast.makeText(ProfileNewActivity_.this, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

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
