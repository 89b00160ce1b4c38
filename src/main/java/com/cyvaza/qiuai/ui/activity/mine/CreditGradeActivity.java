/*
 * Shows the current user's credit grade page: avatar, nickname, a star badge, profile completion,
 * photo count and phone verification, with buttons that lead to the screens that raise each item.
 * onCreate binds the views, hides the root container, reads the user from UserManager and sends
 * the photo request, whose reply fills in the photo count and reveals the page. onResume sends a
 * current-user-info request every time the screen comes forward, and a true status redraws the
 * user fields from the user object read in onCreate. onClick sends each update button to its own
 * screen or back to the zone.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.data.bean.UserPicData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestCurrentUserInfo;
import com.cyvaza.qiuai.net.http.request.HttpRequestGetPhotos;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.util.IntentUtil;
import com.cyvaza.qiuai.util.JsonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 诚信等级
 */
public class CreditGradeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The info, photo and auth rows each pair a label with an update button; initView wires the
     * info and photo buttons, and the auth button gets its listener only when the phone is
     * unverified.
     */
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.tv_info_update)
    TextView tvInfoUpdate;
    @Bind(R.id.tv_photo)
    TextView tvPhoto;
    @Bind(R.id.tv_photo_update)
    TextView tvPhotoUpdate;
    @Bind(R.id.tv_auth)
    TextView tvAuth;
    @Bind(R.id.tv_auth_update)
    TextView tvAuthUpdate;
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

    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_credit)
    TextView tvCredit;
    @Bind(R.id.iv_info)
    ImageView ivInfo;
    @Bind(R.id.iv_photo)
    ImageView ivPhoto;
    @Bind(R.id.iv_auth)
    ImageView ivAuth;
    @Bind(R.id.iv_degree)
    ImageView ivDegree;
    @Bind(R.id.tv_info_current)
    TextView tvInfoCurrent;
    @Bind(R.id.iv_info_grade)
    ImageView ivInfoGrade;
    @Bind(R.id.tv_photo_current)
    TextView tvPhotoCurrent;
    @Bind(R.id.iv_photo_grade)
    ImageView ivPhotoGrade;
    @Bind(R.id.tv_phone_grade)
    TextView tvPhoneGrade;
    @Bind(R.id.iv_phone_grade)
    ImageView ivPhoneGrade;
    /**
     * Read once in onCreate and not replaced later; initUserInfo reads all of its fields from this
     * object.
     */
    private User user;
    /**
     * Filled from the photo reply; only its size is used on this page.
     */
    private List<UserPicData> userPics;
    /**
     * This is the root container. It stays hidden until the photo request returns a response.
     */
    @Bind(R.id.ll_root)
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_grade);
        ButterKnife.bind(this);
        // Hidden before any data arrives, so the half-filled page never shows; only the photo
        // reply makes it visible.
        view.setVisibility(View.GONE);
        user = UserManager.getCurrentUser();
        initView();
        // Photos are requested once per creation, while user info is requested again on every
        // resume.
        requestGetPhoto();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume refreshes the grade after the user returns from CompleteActivity
        // or AuthenticationPhoneActivity.
        requestCurrentUserInfo();
    }

    protected void initView() {
        setSupportActionBar(toolbar);
        // The built-in title is blanked so that only the layout's tvTitle text shows in the
        // toolbar.
        getSupportActionBar().setTitle("");
        tvTitle.setText("诚信等级");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvInfoUpdate.setOnClickListener(this);
        tvPhotoUpdate.setOnClickListener(this);
    }

    private void requestCurrentUserInfo() {
        HttpRequestCurrentUserInfo httpRequestCurrentUserInfo = new HttpRequestCurrentUserInfo(mContext, new OnHttpDataResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onResponse(Object result) {
                // The listener gets a Boolean here; a false status leaves the user fields as they
                // were.
                boolean status = (boolean) result;
                if (status) {
                    initUserInfo();
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
        HttpManager.sendHttpRequest(httpRequestCurrentUserInfo);
    }

    private void initUserInfo() {
        String sex = user.getSex();
        int placeHolder;
        // A sex of "m" picks the male placeholder; null or any other value falls back to the
        // female one.
        if ("m".equals(sex)) {
            placeHolder = R.mipmap.male_loading;
        } else {
            placeHolder = R.mipmap.female_loading;
        }
        Glide.with(this).load(user.getwAvatarUrl()).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning false hands the failure back to Glide, so the avatar keeps Glide's own
                // handling of failed loads.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                ivAvatar.setImageBitmap(resource);
                // Returning true tells Glide this listener consumed the bitmap, so the image is
                // set here by hand instead of by the into() target.
                return true;
            }
        }).placeholder(placeHolder).centerCrop().into(ivAvatar);
        tvName.setText(user.getNickName());
        int starNum = user.getStarNum();
        // Star counts 0 to 5 each pick their own badge; any other value, such as -1 or 6, shows
        // the same badge as 0.
        switch (starNum) {
            case 0:
                ivDegree.setBackgroundResource(R.mipmap.grade_zone);
                break;
            case 1:
                ivDegree.setBackgroundResource(R.mipmap.grade_one);
                break;
            case 2:
                ivDegree.setBackgroundResource(R.mipmap.grade_two);
                break;
            case 3:
                ivDegree.setBackgroundResource(R.mipmap.grade_three);
                break;
            case 4:
                ivDegree.setBackgroundResource(R.mipmap.grade_four);
                break;
            case 5:
                ivDegree.setBackgroundResource(R.mipmap.grade_five);
                break;
            default:
                ivDegree.setBackgroundResource(R.mipmap.grade_zone);
                break;
        }
        tvInfoCurrent.setText("目前:" + user.getComplete());
        //true:已认证
        boolean isVerified = user.isPhoneVerified();
        if (isVerified) {
            tvAuthUpdate.setSelected(true);
            tvAuthUpdate.setText("已认证");
        } else {
            tvAuthUpdate.setSelected(false);
            tvAuthUpdate.setText("去认证");
            tvAuthUpdate.setOnClickListener(this);
        }
    }

    private void requestGetPhoto() {
        HttpRequestGetPhotos httpRequestGetPhotos = new HttpRequestGetPhotos(mContext, new OnHttpDataResponseListener() {

            @Override
            public void onStart() {
                // Shown when the request starts and dismissed in onFinish, so the dialog covers
                // the request whether it succeeds or fails.
                loadingDialogFragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onResponse(Object result) {
                try {
                    JSONObject obj = new JSONObject((String) result);
                    // Only status 1 updates the count; for example, a userPics array of three
                    // entries gives "目前: 3张", and a missing or empty array gives "目前: 0张".
                    if (JsonUtil.getInt("status", obj) == 1) {
                        JsonUtil.getString("payUrl", obj);
                        userPics = JSON.parseArray(JsonUtil.getString("userPics", obj), UserPicData.class);
                        if (userPics != null && userPics.size() > 0) {
                            tvPhotoCurrent.setText("目前: " + userPics.size() + "张");
                        } else {
                            tvPhotoCurrent.setText("目前: " + 0 + "张");
                        }
                    }
                    // This is reached for any parseable reply. An unparseable reply also reveals
                    // the page; an error callback leaves it hidden.
                    view.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The page is revealed even when the reply fails to parse, so the user is not
                    // left with an empty screen.
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                loadingDialogFragment.dismiss();
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
        HttpManager.sendHttpRequest(httpRequestGetPhotos);
    }


    @Override
    public void onClick(View v) {
        // tvAuthUpdate reaches this method only when initUserInfo found the phone unverified.
        switch (v.getId()) {
            case R.id.tv_info_update:
                //完成资料
                IntentUtil.startActivity(this, CompleteActivity.class);
                break;
            case R.id.tv_photo_update:
                //上传照片
                EventBus.getDefault().post("", "MainActivity.setZone");
                finish();  //返回空间
                break;
            case R.id.tv_auth_update:
                //认证手机
                IntentUtil.startActivity(this, AuthenticationPhoneActivity.class);
                break;
            default:
                break;
        }
    }
}
