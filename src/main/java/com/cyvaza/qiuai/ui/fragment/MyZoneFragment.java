/*
 * Shows the signed-in user's profile page: avatar, nickname, status icons, completion text, tag
 * state, star grade, and a horizontal strip of uploaded photos, plus rows that open other screens
 * or post EventBus messages. onCreateView binds the views, registers with EventBus, wires clicks
 * and fires two requests. The user-info response fills the profile through initUserInfo, and the
 * photo response fills the strip and stores picMaxNum. Uploads start from an action sheet: the
 * camera writes into mTmpFile and the gallery returns paths. Each image is compressed on an io
 * thread, then sent, and a successful upload reloads the photos. onDestroyView undoes the EventBus
 * registration, the view binding and pending requests.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;

import com.alibaba.fastjson.JSON;
import com.baoyz.actionsheet.ActionSheet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvaza.qiuai.App;
import com.cyvaza.qiuai.Config;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.TagData;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.data.bean.UserPicData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestCurrentUserInfo;
import com.cyvaza.qiuai.net.http.request.HttpRequestGetPhotos;
import com.cyvaza.qiuai.net.http.request.HttpRequestImagesUpload;
import com.cyvaza.qiuai.net.http.request.HttpRequestRecognize;
import com.cyvaza.qiuai.ui.activity.WebViewActivity;
import com.cyvaza.qiuai.ui.activity.gift.GiftMallActivity;
import com.cyvaza.qiuai.ui.activity.mail.MailDetailActivity;
import com.cyvaza.qiuai.ui.activity.mine.CollectionPeopleActivity;
import com.cyvaza.qiuai.ui.activity.mine.CompleteActivity;
import com.cyvaza.qiuai.ui.activity.mine.CondiActivity;
import com.cyvaza.qiuai.ui.activity.mine.CreditGradeActivity;
import com.cyvaza.qiuai.ui.activity.mine.LatelyVisitorActivity;
import com.cyvaza.qiuai.ui.activity.mine.MatchAnswerActivity;
import com.cyvaza.qiuai.ui.activity.mine.MyTagActivity;
import com.cyvaza.qiuai.ui.activity.mine.SettingActivity;
import com.cyvaza.qiuai.ui.activity.mine.VoiceIntroActivity;
import com.cyvaza.qiuai.ui.adapter.MyPhotoAdapter;
import com.cyvaza.qiuai.ui.dialog.LoadingDialogFragment;
import com.cyvaza.qiuai.util.AppUtil;
import com.cyvaza.qiuai.util.BitmapUtil;
import com.cyvaza.qiuai.util.DensityUtil;
import com.cyvaza.qiuai.util.IntentUtil;
import com.cyvaza.qiuai.util.JsonUtil;
import com.zenderex.base.Monster;
import com.zenderex.base.bean.UploadFile;
import com.zenderex.base.dao.Mst_OnNetLoadingListener;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.utils.FileUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyZoneFragment extends BaseFragment implements View.OnClickListener, ActionSheet.ActionSheetListener {
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvNickName;

    @Bind(R.id.tv_complete)
    TextView tvComplete;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Overwritten by each successful photo response. The upload sheet is offered only while it is
     * above zero, and startGallery caps the selection count at nine no matter how large it is.
     */
    private int picMaxNum;

    /**
     * Created on the first non-empty photo list and then reused. Later lists replace its data
     * instead of building a new adapter.
     */
    private MyPhotoAdapter photoAdapter;

    @Bind(R.id.tv_photoup)
    TextView tvPhoto;

    //TODO 收件箱
    @Bind(R.id.ll_come_mail)
    LinearLayout llIncomeMail;
    @Bind(R.id.tv_income_mail)
    TextView tvIncomeMail;
    @Bind(R.id.iv_income_mail_close)
    ImageView ivClose;
    @Bind(R.id.rl_huiyuan)
    RelativeLayout rlHuiyuan;

    @Bind(R.id.iv_zone_vip)
    ImageView ivZoneVip;

    @Bind(R.id.iv_zone_phone)
    ImageView ivZonePhone;

    @Bind(R.id.iv_zone_money)
    ImageView ivZoneMoney;
    @Bind(R.id.iv_zone_star)
    ImageView ivZoneStar;
    @Bind(R.id.ll_upload_photo)
    LinearLayout llUploadPhoto;

    @Bind(R.id.ll_voice_intro)
    LinearLayout llVoiceIntro;

    @Bind(R.id.ll_match_answer)
    LinearLayout llMatchAnswer;
    @Bind(R.id.ll_dynamic_circle)
    LinearLayout llDynamicCircle;

    @Bind(R.id.rl_info)
    RelativeLayout rlInfo;
    @Bind(R.id.rl_mytag)
    RelativeLayout rlMytag;
    @Bind(R.id.tv_unset_tag)
    TextView tvUnsetTag;

    @Bind(R.id.iv_seted)
    ImageView ivSeted;

    @Bind(R.id.tv_unset_condi)
    TextView tvUnsetCondi;
    @Bind(R.id.iv_seted_condi)
    ImageView ivSetedCondi;
    @Bind(R.id.rl_condi)
    RelativeLayout rlCondi;
    @Bind(R.id.rl_gift)
    RelativeLayout rlGift;
    @Bind(R.id.rl_recent)
    RelativeLayout rlRecent;
    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;

    @Bind(R.id.follow_layout)
    BGABadgeRelativeLayout rlCollect;
    @Bind(R.id.match_layout)
    BGABadgeRelativeLayout matchLayout;
    @Bind(R.id.rl_credit_grade)
    RelativeLayout rlCreditGrade;
    /**
     * Request code for the camera intent, matched in onActivityResult together with a non-null
     * mTmpFile.
     */
    private static final int REQUEST_CAMERA = 100;
    private User user;
    public ActionSheet actionSheet;
    @Bind(R.id.iv_degree)
    ImageView ivDegree;
    private View view;

    private String mailName;
    private String mailuid;
    /**
     * Set by openCamera before the camera starts. The camera writes its picture here, so
     * onActivityResult reads the file and not the returned intent.
     */
    private File mTmpFile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read once per view creation. initUserInfo draws from this reference, while its tag check
        // fetches UserManager.getCurrentUser() again.
        user = UserManager.getCurrentUser();
        view = inflater.inflate(R.layout.fragment_my_zone, container, false);
        ButterKnife.bind(this, view);
        // Registration must come before the requests so that subscriber messages arriving while
        // they run are delivered. onDestroyView unregisters.
        EventBus.getDefault().register(this);
        initView();
        // Both requests fire on every view creation. setUserVisibleHint repeats only the user-info
        // request.
        requestCurrentUserInfo();
        requestGetPhoto();
        return view;
    }

    /**
     * Binds the click targets that exist no matter what the server returns. The rows tied to user
     * data get their listeners in initUserInfo instead.
     */
    private void initView() {
        ivClose.setOnClickListener(this);
        rlHuiyuan.setOnClickListener(this);
        llIncomeMail.setOnClickListener(this);
        rlCondi.setOnClickListener(this);
        matchLayout.setOnClickListener(this);
        rlGift.setOnClickListener(this);
        rlCollect.setOnClickListener(this);
        rlRecent.setOnClickListener(this);
        rlSetting.setOnClickListener(this);
        rlInfo.setOnClickListener(this);
    }
    /**
     * Running index for the files[n] form keys in a gallery upload. It is reset to zero for each
     * gallery result and advanced only for images that compressed.
     */
    private int count;

    /**
     * The RecyclerView that already carries the photo gap decoration.
     */
    private RecyclerView decoratedRecyclerView;

    /**
     * TODO 初始化用户的基本信息
     */
    private void initUserInfo() {
        int placeHolder;
        String sex = user.getSex();
        // Only "m" picks the male placeholder. Any other value, including null, gets the female
        // one.
        if ("m".equals(sex)) {
            placeHolder = R.mipmap.male_loading;
        } else {
            placeHolder = R.mipmap.female_loading;
        }
        // onResourceReady sets the bitmap itself and returns true, which tells Glide the result is
        // handled and it must not apply it to the target. onException returns false, so Glide's
        // normal failure handling still runs.
        Glide.with(this).load(user.getwAvatarUrl()).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                ivAvatar.setImageBitmap(resource);
                return true;
            }
        }).placeholder(placeHolder).centerCrop().into(ivAvatar);

        tvNickName.setText(user.getNickName());

        if (user.isVip()) {
            ivZoneVip.setImageResource(R.mipmap.icon_vip_weipre);
        } else {
            ivZoneVip.setImageResource(R.mipmap.icon_vip_wei);
        }

        if (user.isPhoneVerified()) {
            ivZonePhone.setImageResource(R.mipmap.icon_baoyue);
        } else {
            ivZonePhone.setImageResource(R.mipmap.icon_baoyue_wei);
        }

        if (user.getStarNum() > 0) {
            ivZoneStar.setImageResource(R.mipmap.icon_dengji);
        } else {
            ivZoneStar.setImageResource(R.mipmap.icon_dengji_wei);
        }

        // 有爱币 / 没爱币
        if (user.getHasAicoin()) {
            ivZoneMoney.setImageResource(R.mipmap.icon_aibi);
        } else {
            ivZoneMoney.setImageResource(R.mipmap.icon_aibi_wei);
        }

        // An empty or null completion value shows 0%. Otherwise the server's string is shown
        // exactly as received, so it is expected to carry its own percent sign.
        String complete = user.getComplete();
        if (TextUtils.isEmpty(complete)) {
            tvComplete.setText("资料\n0%");
        } else {
            tvComplete.setText("资料\n" + complete);
        }
        llUploadPhoto.setOnClickListener(this);
        llVoiceIntro.setOnClickListener(this);
        llMatchAnswer.setOnClickListener(this);
        llDynamicCircle.setOnClickListener(this);
        rlCreditGrade.setOnClickListener(this);
        // Horizontal manager for the photo strip. The second manager built below is not attached
        // to the view.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        //TODO 获取屏幕的宽高

        int rvHeight = (int) ((AppUtil.getScreenWidth(App.context) - DensityUtil.dip2px(App.context, 15) - 40) / 4.5);
        // The cast requires the strip's parent to be a FrameLayout. Any other parent layout throws
        // ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        layoutParams.height = rvHeight;

        //TODO 设置分割线
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // initUserInfo runs on every successful user-info response. The check keeps the 10 px
        // right gap from being added again, and stacking, on the same RecyclerView. A newly bound
        // view after recreation gets its own decoration once.
        if (decoratedRecyclerView != recyclerView) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                    super.getItemOffsets(outRect, itemPosition, parent);
                    outRect.right = 10;
                }
            });
            decoratedRecyclerView = recyclerView;
        }
        recyclerView.setNestedScrollingEnabled(false);

        rlMytag.setOnClickListener(this);
        User currentUser = UserManager.getCurrentUser();
        // Tag visibility changes only when the stored tag list is non-empty. An empty or null
        // string leaves both views as they were. An empty parsed array shows the unset text.
        String listUsed = currentUser.getListUsed();
        if (!TextUtils.isEmpty(listUsed)) {
            List<TagData> dataList = JSON.parseArray(listUsed, TagData.class);
            if (dataList == null || dataList.size() == 0) {
                if (tvUnsetTag != null) {
                    tvUnsetTag.setVisibility(View.VISIBLE);
                    ivSeted.setVisibility(View.GONE);
                }
            } else {
                tvUnsetTag.setVisibility(View.GONE);
                ivSeted.setVisibility(View.VISIBLE);

            }
        }
        int starNum = user.getStarNum();
        // Stars 0 to 5 each have their own grade image. Negative or larger values fall back to the
        // same image as 0.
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

    }

    /**
     * 获取照片列表
     */

    private void requestGetPhoto() {
        Logger.i("requestGetPhoto被调用了");
        // On status 1 this refreshes picMaxNum and the strip. A non-empty list hides the
        // placeholder text and shows the strip; an empty or unparsable list does the reverse. Any
        // other status leaves the screen unchanged.
        HttpRequestGetPhotos httpRequestGetPhotos = new HttpRequestGetPhotos(Monster.mContext, new OnHttpDataResponseListener() {

            @Override
            public void onResponse(Object result) {
                try {
                    // Expects the listener result to be a JSON string. Only JSONException is
                    // caught here, so a result of any other type fails on this cast.
                    JSONObject obj = new JSONObject((String) result);
                    int status = JsonUtil.getInt("status", obj);
                    if (status == 1) {
                        picMaxNum = JsonUtil.getInt("picMaxNum", obj);
                        String payUrl = JsonUtil.getString("payUrl", obj);
                        String userPics = JsonUtil.getString("userPics", obj);
                        List<UserPicData> userPicDatas = JSON.parseArray(userPics, UserPicData.class);
                        if (userPicDatas != null && userPicDatas.size() > 0) {
                            tvPhoto.setVisibility(View.GONE);
                            if (photoAdapter == null) {
                                photoAdapter = new MyPhotoAdapter(getActivity(), userPicDatas);
                                recyclerView.setAdapter(photoAdapter);
                            } else {
                                photoAdapter.setDataList(userPicDatas);
                                photoAdapter.notifyDataSetChanged();
                            }
                            tvPhoto.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // The null check covers a response that arrives after
                            // ButterKnife.unbind has cleared the fields.
                            if (tvPhoto != null) {
                                tvPhoto.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int Error, String msg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
        HttpManager.sendHttpRequest(httpRequestGetPhotos);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager this hint can arrive before onCreateView. The view check stops the request
        // from running before initUserInfo has views to fill.
        if (isVisibleToUser && view != null) {
            requestCurrentUserInfo();
        }
    }

    private void requestCurrentUserInfo() {
        HttpRequestCurrentUserInfo httpRequestCurrentUserInfo = new HttpRequestCurrentUserInfo(Monster.mContext, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                // The user-info listener reports success as a Boolean. Only true redraws the
                // profile; the value has to be non-null to unbox.
                Boolean status = (Boolean) result;
                if (status) {
                    initUserInfo();
                }
            }

            @Override
            public void onError(int Error, String msg) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }
        });
        HttpManager.sendHttpRequest(httpRequestCurrentUserInfo);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Result of startGallery (request code 2). The selected paths come back under
        // "select_result".
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // Get the result list of select image paths
                List<String> pathList = data.getStringArrayListExtra("select_result");
                final ArrayList<UploadFile> needUpload = new ArrayList<>();
                count = 0;
                // Each path is compressed on an io thread, and the results are delivered in order
                // on the main thread. A path that fails to compress maps to null and is skipped
                // below.
                Observable.from(pathList).subscribeOn(Schedulers.io()).map(new Func1<String, String>() {


                    @Override
                    public String call(String path) {
                        File photo = new File(path);
                        // Prefixing the cache file with the current milliseconds keeps two picked
                        // photos that share a file name from overwriting each other.
                        String targetPath = Config.getImageCachePath() + File.separator + System.currentTimeMillis() + photo.getName();
                        try {
                            //将手机上的图片按照一定的比列进行压缩保存到另外一个地方
                            BitmapUtil.rotatePhoto(targetPath, path, 800, 800);
                        } catch (Exception e) {
                            e.printStackTrace();
                            targetPath = null;
                        }
                        return targetPath;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        //全部图片压缩完成后上传
                        HttpRequestImagesUpload request = new HttpRequestImagesUpload(new Mst_OnNetLoadingListener() {
                            @Override
                            public void onLoading(long total, long current) {

                            }

                            @Override
                            public void onSuccess(String reponse) {
                                loadingDialogFragment.dismiss();
                                try {
                                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(reponse);
                                    String status = jsonObject.getString("status");
                                    if ("1".equals(status)) {
                                        Toast.makeText(getActivity(), "上传成功", Toast.LENGTH_SHORT).show();
                                        //TODO 重新从网络上获取数据
                                        requestGetPhoto();
                                        // Unlike the single camera upload, a batch success reloads
                                        // the user info as well as the photos.
                                        requestCurrentUserInfo();
                                    } else {
                                        String statusDetail = jsonObject.getString("statusDetail");
                                        Toast.makeText(getActivity(), statusDetail, Toast.LENGTH_SHORT).show();

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onStart() {
                                loadingDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                            }

                            @Override
                            public void onFailure(String msg) {
                                loadingDialogFragment.dismiss();
                                Toast.makeText(getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                        request.addFile(needUpload);
                        Logger.i("" + needUpload.size());
                        Monster.uploadFile(request);
                    }
                }).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            // Keys stay contiguous even when some images fail. For example, with
                            // three picks where the second fails, the uploads are files[0] and
                            // files[1].
                            needUpload.add(new UploadFile("files[" + count + "]", s));
                            count++;
                        }
                    }
                });
            }
        } else if (requestCode == 1200 && resultCode == 1210) {
            requestGetPhoto();
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && mTmpFile != null) {
            // Single camera picture: the same compression as the gallery path, followed by a
            // single-file upload when the compressed path is non-empty.
            Observable.just(mTmpFile.getAbsolutePath()).subscribeOn(Schedulers.io()).map(new Func1<String, String>() {
                @Override
                public String call(String path) {
                    File photo = new File(path);
                    String targetPath = Config.getImageCachePath() + File.separator + System.currentTimeMillis() + photo.getName();
                    try {
                        BitmapUtil.rotatePhoto(targetPath, path, 800, 800);
                    } catch (Exception e) {
                        e.printStackTrace();
                        targetPath = null;
                    }
                    return targetPath;
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                @Override
                public void call(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        upLoadFile(s);
                    }
                }
            });
        }
    }

    /**
     * 上传文件
     *
     * @param path 文件路径
     */
    private void upLoadFile(String path) {

        // Uploads one compressed image under the key files[0]. On success it reloads only the
        // photo list; on failure it shows a toast.
        HttpRequestImagesUpload request = new HttpRequestImagesUpload(new Mst_OnNetLoadingListener() {
            // Each upload gets its own dialog, created in onStart and dismissed in onSuccess or
            // onFailure. The null checks cover a result that arrives without onStart having shown
            // it.
            private LoadingDialogFragment loadingDialog;

            @Override
            public void onLoading(long total, long current) {

            }

            @Override
            public void onSuccess(String reponse) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(reponse);
                    String status = jsonObject.getString("status");
                    if ("1".equals(status)) {
                        Toast.makeText(getActivity(), "上传成功", Toast.LENGTH_SHORT).show();
                        requestGetPhoto();
                    } else {
                        String statusDetail = jsonObject.getString("statusDetail");
                        Toast.makeText(getActivity(), statusDetail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialogFragment();
                    loadingDialog.show(getActivity().getSupportFragmentManager(), "");
                }
            }

            @Override
            public void onFailure(String msg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Toast.makeText(getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
            }
        });
        request.addFile(new UploadFile("files[0]", path));
        Monster.uploadFile(request);
    }

    @Override
    public void loadData() {
        super.loadData();
    }


    //TODO 设置未读消息的数目
    @Subscriber(tag = "MyZoneFragment.setUnRead")
    private void setUnRead(String unRead) {
        // The banner shows only for a non-empty count other than "0", with the count placed into
        // the message.
        if (!TextUtils.isEmpty(unRead) && !"0".equals(unRead)) {
            llIncomeMail.setVisibility(View.VISIBLE);
            tvIncomeMail.setText("您有" + unRead + "条新消息");
        } else {
            llIncomeMail.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //TODO 打开收件箱
            case R.id.ll_come_mail:
                // Opening the inbox is left to the activity through this tag. The fragment does
                // not start a screen itself.
                EventBus.getDefault().post("", "MainActivity.setMsgFragment");
                break;
            //TODO 关闭 收件箱
            case R.id.iv_income_mail_close:
                llIncomeMail.setVisibility(View.GONE);
                break;
            case R.id.ll_upload_photo:
                //TODO 上传照片
                if (picMaxNum > 0) {
                    // The theme is set on the activity before the builder reads it, so the sheet
                    // is styled with it.
                    getActivity().setTheme(R.style.ActionSheetStyleiOS7);
                    actionSheet = ActionSheet.createBuilder(getActivity(), getActivity().getSupportFragmentManager())
                            .setCancelButtonTitle("取消")
                            .setOtherButtonTitles("拍照", "从手机相册选择")
                            .setCancelableOnTouchOutside(true).setListener(this).show();
                    EventBus.getDefault().post(actionSheet, "MainActivity.actionSheet");

                } else {
                    Toast.makeText(getActivity(), "您的照片上传数量已达到上限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_voice_intro:
                IntentUtil.startActivity(getActivity(), VoiceIntroActivity.class);
                break;
            case R.id.ll_match_answer:
                IntentUtil.startActivity(getActivity(), MatchAnswerActivity.class);
                break;
            case R.id.rl_huiyuan:
                EventBus.getDefault().post("", "MainActivity.setSeviceFragment");
                break;
            case R.id.rl_info:
                IntentUtil.startActivity(getActivity(), CompleteActivity.class);
                break;
            case R.id.rl_mytag:
                IntentUtil.startActivity(getActivity(), MyTagActivity.class);
                break;
            case R.id.rl_condi:
                IntentUtil.startActivity(getActivity(), CondiActivity.class);
                break;
            case R.id.rl_credit_grade:
                IntentUtil.startActivity(getActivity(), CreditGradeActivity.class);
                break;
            // match_layout and ll_match_answer both open MatchAnswerActivity.
            case R.id.match_layout:
                IntentUtil.startActivity(getActivity(), MatchAnswerActivity.class);

                break;
            case R.id.rl_gift:
                IntentUtil.startActivity(getActivity(), GiftMallActivity.class);
                break;
            case R.id.follow_layout:
                IntentUtil.startActivity(getActivity(), CollectionPeopleActivity.class);
                break;
            case R.id.rl_recent:
                IntentUtil.startActivity(getActivity(), LatelyVisitorActivity.class);
                break;
            case R.id.rl_setting:
                IntentUtil.startActivity(getActivity(), SettingActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * TODO 退信或者收信成功之后 根据情况决定是否请求网络
     *
     * @param uid
     * @param isBack
     */
    private void recognize(final int uid, boolean isBack) {
        HttpRequestRecognize httpRequestRecognize = new HttpRequestRecognize(getActivity(), new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                if (result != null) {
                    if (result instanceof String) {
                        Toast.makeText(getActivity(), (String) result, Toast.LENGTH_SHORT).show();
                    } else if (result instanceof com.alibaba.fastjson.JSONObject) {
                        com.alibaba.fastjson.JSONObject object = (com.alibaba.fastjson.JSONObject) result;
                        String payUrl = object.getString("payUrl");
                        if (!TextUtils.isEmpty(payUrl) && payUrl.startsWith("http://")) {
                            // The URL goes through a static field on WebViewActivity, not through
                            // the intent, so it has to be set before the activity starts.
                            WebViewActivity.url = payUrl;
                            IntentUtil.startActivity(getActivity(), WebViewActivity.class);
                        } else {
                            try {
                                MailDetailActivity.chatName = mailName;
                                // mailuid is parsed as an integer here. A non-numeric or null
                                // value is caught and nothing opens.
                                IntentUtil.startActivity(getActivity(), MailDetailActivity.class, Integer.valueOf(mailuid).intValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {

                    Toast.makeText(getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(int Error, String msg) {

            }

            @Override
            public void onStart() {
                loadingDialogFragment.show(getActivity().getSupportFragmentManager(), "");

            }

            @Override
            public void onFinish() {
                loadingDialogFragment.dismiss();

            }
        });
        httpRequestRecognize.addParams("quid", String.valueOf(uid));
        if (isBack) {
            httpRequestRecognize.addParams("returnFlg", "1");
        } else {
            httpRequestRecognize.addParams("returnFlg", "0");
        }
        HttpManager.sendHttpRequest(httpRequestRecognize);
    }


    /**
     * Undoes the work of onCreateView. After unbind every bound field is null, and cancelRequest
     * drops requests tied to the activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        HttpManager.cancelRequest(getActivity());
    }


    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    /**
     * TODO 准备上传图片
     *
     * @param actionSheet
     * @param index
     */
    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Index 0 is the camera button. Any other index opens the gallery.
        if (index == 0) {
            // 打开相机
            openCamera();
        } else {
            // 打开相册
            openGallery();
        }
    }

    /**
     * TODO 调用手机相机
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Starts the camera only if some app can handle the capture intent; otherwise a toast
        // explains. The temporary file is created only in the branch that launches the camera.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            mTmpFile = FileUtils.createTmpFile(getActivity());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * TODO 打开相册
     */
    public void openGallery() {
        // From API 23 on, reading storage needs a runtime permission. Older versions go straight
        // to the selector.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkExternalStoragePermission();
        } else {
            startGallery();
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    private void checkExternalStoragePermission() {
        int result = ActivityCompat.checkSelfPermission(Monster.mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        Logger.i("----------------- result === " + result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            startGallery();
        } else {
            // Request code 111 must match the case in onRequestPermissionsResult, which opens the
            // gallery once permission is granted.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 111);
        }
    }

    private void startGallery() {
        Intent intent = new Intent(Monster.mContext, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", false);
        // max select image amount
        if (picMaxNum >= 9) {
            intent.putExtra("max_select_count", 9);
        } else {
            intent.putExtra("max_select_count", picMaxNum);
        }
        // select mode: multi
        intent.putExtra("select_count_mode", 1);
        // Request code 2 ties the selector's result to the gallery branch of onActivityResult.
        startActivityForResult(intent, 2);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 111:
                // An empty result array does nothing at all: no gallery and no dialog.
                if (grantResults.length == 0) {
                    break;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startGallery();
                } else {
                    // A denial offers a dialog whose positive button opens the system application
                    // settings.
                    showMessageOKCancel(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                            startActivity(intent);
                        }
                    });
                }
                break;
            default:

        }
    }

    private void showMessageOKCancel(DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(Monster.mContext)
                .setTitle("权限申请")
                .setMessage("在设置-应用-求爱-权限中开启“存储”权限，以正常使用求爱功能")
                .setPositiveButton("去设置", okListener)
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * Posted by other screens to switch between the unset text and the set icon for tags.
     */
    @Subscriber(tag = "MyZoneFragment.setTag")
    private void setTag(boolean isSeted) {
        if (!isSeted) {
            tvUnsetTag.setVisibility(View.VISIBLE);
            ivSeted.setVisibility(View.GONE);
        } else {
            tvUnsetTag.setVisibility(View.GONE);
            ivSeted.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both subscribers ignore their payload. Posting to userUpdate reloads the user info, and
     * posting to MyZoneFragment.requestGetPhoto reloads the photos.
     */
    @Subscriber(tag = "userUpdate")
    private void userUpdate(String str) {
        requestCurrentUserInfo();
    }
    //TODO 通知fragment去更新图片
    @Subscriber(tag = "MyZoneFragment.requestGetPhoto")
    private void getPhoto(String str) {
        requestGetPhoto();
    }
}
