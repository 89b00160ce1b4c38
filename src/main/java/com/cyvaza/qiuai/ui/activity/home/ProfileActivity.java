/*
 * Shows the profile held in the static currentProfile and sends the user's actions on it as
 * network requests. onCreate binds the views, wires the click handlers, asks for the user's photos
 * and builds the code-to-label maps for height, education and income. Each button then sends one
 * request keyed by the profile's uid, and each reply goes to its own callback class. Tapping a
 * photo hands control to PhotoItemClickListener, which reads photos and imageInfos from this
 * activity. currentProfile must be set before the activity starts, since onCreate reads its uid at
 * once.
 */
package com.cyvaza.qiuai.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.FavoriteRequest;
import com.cyvaza.qiuai.net.request.GotoNormalMailRequest;
import com.cyvaza.qiuai.net.request.SayHelloRequest;
import com.cyvaza.qiuai.net.request.UserInfoDetailRequest;
import com.cyvaza.qiuai.net.request.UserInfoRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.dialog.SayHelloDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The profile currently shown; cleared in onDestroy.
     */
    public static HomeData currentProfile;
    static String dialogTag = "dialog";
    @Bind(R.id.iv_reload)
    ImageView ivReload;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.profile_image)
    CircleImageView profileImage;
    @Bind(R.id.ll_lab_container1)
    LinearLayout llLabContainer1;
    @Bind(R.id.ll_lab_container2)
    LinearLayout llLabContainer2;
    @Bind(R.id.tv_photos)
    TextView tvPhotos;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_education)
    TextView tvEducation;
    @Bind(R.id.iv_isvip)
    ImageView ivIsvip;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_require)
    TextView tvRequire;
    @Bind(R.id.ll_sayhi)
    LinearLayout llSayhi;
    @Bind(R.id.ll_save)
    LinearLayout llSave;
    @Bind(R.id.ll_recognize)
    LinearLayout llRecognize;
    @Bind(R.id.ll_detail)
    LinearLayout llDetail;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.profile_gridview)
    GridView mGridView;
    /**
     * Maps a code to its display label, filled in onCreate from two string arrays that pair by
     * index.
     */
    Map heightMap;
    Map educationMap;
    Map incomeMap;
    /**
     * PhotoItemClickListener passes this list to the big image view and uses its size to decide
     * how many grid children to read.
     */
    List photos;
    /**
     * Refilled by PhotoItemClickListener on every photo tap with up to three entries.
     */
    List imageInfos;
    /**
     * Holds ten entries after onCreate; the last three repeat the first three.
     */
    List<String> colors;
    List pendingList;
    /**
     * While true, the save button sends no request.
     */
    boolean saved;
    SayHelloDialog adapter;
    ShowBigImgFragment bigImgFragment;

    /**
     * Each request method below sends the uid as decimal text in the quid parameter, hands the
     * reply to its own callback, and passes the request to RequestHelper.send.
     */
    private void loadUserDetail(int id) {
        UserInfoDetailRequest request = new UserInfoDetailRequest(this, new PayCallback(this));
        request.addParam("quid", String.valueOf(id));
        RequestHelper.send(request);
    }

    /**
     * flag adds lookCloseFlg=close only when true, and onCreate passes false; perFlg is always
     * "0".
     */
    private void loadUserPhotos(int id, boolean flag) {
        UserInfoRequest request = new UserInfoRequest(this, new ProfileLoadCallback(this));
        request.addParam("quid", String.valueOf(id));
        if (flag) {
            request.addParam("lookCloseFlg", "close");
        }

        request.addParam("perFlg", "0");

        RequestHelper.send(request);
    }

    // Sends the save request for the given user
    private void loadUserLabels(int id) {
        FavoriteRequest request = new FavoriteRequest(this, new FavoriteCallback(this));
        request.addParam("quid", String.valueOf(id));
        RequestHelper.send(request);
    }

    /**
     * returnFlg is "1" when flg is true and "0" otherwise; the recognize button always passes
     * false.
     */
    private void loadReturnState(int id, boolean flg) {
        GotoNormalMailRequest request = new GotoNormalMailRequest(this, new QuickMailCallback(this));
        request.addParam("quid", String.valueOf(id));
        if (flg) {
            request.addParam("returnFlg", "1");
        } else {
            request.addParam("returnFlg", "0");
        }
        RequestHelper.send(request);
    }

    private void sendSayHi(int id) {
        SayHelloRequest request = new SayHelloRequest(this, new DetailDialogCallback(this));
        request.addParam("quid", String.valueOf(id));
        RequestHelper.send(request);
    }

    /**
     * Must run after ButterKnife.bind, which fills the view fields. The toolbar's own title is
     * emptied because tvTitle shows the title instead.
     */
    protected void setupViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setText(R.string.profile);

        ivReload.setVisibility(View.GONE);
        llSayhi.setOnClickListener(this);
        llSave.setOnClickListener(this);
        llRecognize.setOnClickListener(this);
        llDetail.setOnClickListener(this);

        mGridView.setOnItemClickListener(new PhotoItemClickListener(this));

    }

    @Override
    public void onClick(View v) {
        // Every case reads currentProfile's uid, so it must still be set when a button is clicked.
        switch (v.getId()) {
            case R.id.ll_sayhi:
                sendSayHi(currentProfile.getUid());
                break;
            case R.id.ll_save:
                if (!saved) {
                    loadUserLabels(currentProfile.getUid());
                }
                break;
            case R.id.ll_recognize:
                loadReturnState(currentProfile.getUid(), false);
                break;
            case R.id.ll_detail:
                loadUserDetail(currentProfile.getUid());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Binding comes right after setContentView and before setupViews, because the views it
        // finds exist only once the layout is set, and setupViews uses them.
        ButterKnife.bind(this);

        pendingList = new ArrayList();
        imageInfos = new ArrayList();
        colors = new ArrayList();
        colors.add("#fd5598");
        colors.add("#61beff");
        colors.add("#ff9600");
        colors.add("#41c0b2");
        colors.add("#bcc151");
        colors.add("#f273bd");
        colors.add("#ad93ee");
        colors.add("#fd5598");
        colors.add("#61beff");
        colors.add("#ff9600");

        setupViews();
        // Needs currentProfile to be already set; passing false leaves out lookCloseFlg.
        loadUserPhotos(currentProfile.getUid(), false);

        // 身高：
        String[] heights = getResources().getStringArray(R.array.profile_height);
        String[] heightCode = getResources().getStringArray(R.array.profile_height_code);
        heightMap = new HashMap();
        // Loops over the label array and reads the code at the same index, so the code array must
        // be at least as long; extra codes are ignored, and a repeated code keeps the later label.
        // For example, codes [a, b] with labels [x, y] map a to x and b to y.
        for (int i = 0; i < heights.length; i++) {
            String code = heightCode[i];
            String height = heights[i];
            heightMap.put(code, height);
        }

        // 学历：
        String[] education = getResources().getStringArray(R.array.profile_education);
        String[] educationCode = getResources().getStringArray(R.array.profile_education_code);
        educationMap = new HashMap();
        for (int i = 0; i < education.length; i++) {
            String code = educationCode[i];
            String edu = education[i];
            educationMap.put(code, edu);
        }

        // 收入：
        String[] income = getResources().getStringArray(R.array.profile_income);
        // Income codes come from profile_income_code2, paired by index with profile_income.
        String[] incomeCode = getResources().getStringArray(R.array.profile_income_code2);
        incomeMap = new HashMap();
        for (int i = 0; i < income.length; i++) {
            String code = incomeCode[i];
            String ins = income[i];
            incomeMap.put(code, ins);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        // Returning true lets the inflated menu show.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the shared profile, so each new ProfileActivity needs currentProfile set again
        // before it starts. A rotation keeps it for the new instance.
        if (isFinishing()) currentProfile = null;
    }
}
