/*
 * Shows the signed-in user's profile as a list of rows and lets each row be edited. Every change
 * is sent to the server as soon as it is picked. onCreate binds the views, takes the user from
 * CurrentUser, fills the labels from ProfileData code tables, wires the row clicks and builds a
 * scroll animator, in that order because each step reads what the previous one set. A row click
 * finds the index of the user's current value and opens one shared bottom picker: single-column
 * for most items, two linked columns for city and partner age range. If the picker would cover the
 * tapped row, the animator is started. onPickerSelected takes a type, display text and code,
 * updates the label, and posts one or two parameters keyed by the same integer types used for the
 * code tables.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.ProfileData;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.MyInfoRequest;
import com.cyvaza.qiuai.net.request.UserModifyRequest;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.dialog.NicknameDialog;
import com.cyvaza.qiuai.util.ActivityNavigator;
import com.cyvaza.qiuai.util.DensityUtil;
import com.cyvaza.qiuai.util.ScreenUtil;

import java.util.ArrayList;

/**
 * Acts as its own click listener for every editable row. The picker, the animator, the user object
 * and the overflow values are per-activity state shared by the click, picker and animation paths.
 */
public class ModifyUserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Views are bound by ButterKnife.bind in onCreate. Each rl row is clickable, and each tv label
     * shows the current value for that row.
     */
    @Bind(R.id.ll_view)
    LinearLayout llView;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @Bind(R.id.tv_nick_name_content)
    TextView tvNickNameContent;
    @Bind(R.id.tv_age_value)
    TextView tvAgeValue;
    @Bind(R.id.tv_education_value)
    TextView tvEducationValue;
    @Bind(R.id.tv_height_value)
    TextView tvHeightValue;
    @Bind(R.id.tv_weight_value)
    TextView tvWeightValue;
    @Bind(R.id.tv_blood_type_value)
    TextView tvBloodTypeValue;
    @Bind(R.id.tv_income_value)
    TextView tvIncomeValue;
    @Bind(R.id.tv_work_value)
    TextView tvWorkValue;
    @Bind(R.id.rl_age)
    RelativeLayout rlAge;
    @Bind(R.id.rl_education)
    RelativeLayout rlEducation;
    @Bind(R.id.rl_height)
    RelativeLayout rlHeight;
    @Bind(R.id.rl_weight)
    RelativeLayout rlWeight;
    @Bind(R.id.rl_blood_type)
    RelativeLayout rlBloodType;
    @Bind(R.id.rl_income)
    RelativeLayout rlIncome;
    @Bind(R.id.rl_work)
    RelativeLayout rlWork;
    @Bind(R.id.tv_characteristics_value)
    TextView tvCharacteristicsValue;
    @Bind(R.id.rl_characteristics)
    RelativeLayout rlCharacteristics;
    @Bind(R.id.tv_house_value)
    TextView tvHouseValue;
    @Bind(R.id.rl_house)
    RelativeLayout rlHouse;
    @Bind(R.id.tv_auto_value)
    TextView tvAutoValue;
    @Bind(R.id.rl_auto)
    RelativeLayout rlAuto;
    @Bind(R.id.tv_city_value)
    TextView tvCityValue;
    @Bind(R.id.rl_city)
    RelativeLayout rlCity;
    @Bind(R.id.tv_children_value)
    TextView tvChildrenValue;
    @Bind(R.id.rl_children)
    RelativeLayout rlChildren;
    @Bind(R.id.tv_marriage_value)
    TextView tvMarriageValue;
    @Bind(R.id.rl_marriage)
    RelativeLayout rlMarriage;
    @Bind(R.id.tv_monologue_value)
    TextView tvMonologueValue;
    @Bind(R.id.rl_monologue)
    RelativeLayout rlMonologue;
    @Bind(R.id.tv_long_distance_relationship_value)
    TextView tvLongDistanceRelationshipValue;
    @Bind(R.id.rl_long_distance_relationship)
    RelativeLayout rlLongDistanceRelationship;
    @Bind(R.id.tv_other_party_income_value)
    TextView tvOtherPartyIncomeValue;
    @Bind(R.id.rl_other_party_income)
    RelativeLayout rlOtherPartyIncome;
    @Bind(R.id.tv_other_party_work_value)
    TextView tvOtherPartyWorkValue;
    @Bind(R.id.rl_other_party_work)
    RelativeLayout rlOtherPartyWork;
    @Bind(R.id.tv_other_party_style_value)
    TextView tvOtherPartyStyleValue;
    @Bind(R.id.rl_other_party_style)
    RelativeLayout rlOtherPartyStyle;
    @Bind(R.id.tv_living_with_other_party_parents_value)
    TextView tvLivingWithOtherPartyParentsValue;
    @Bind(R.id.rl_living_with_other_party_parents)
    RelativeLayout rlLivingWithOtherPartyParents;
    @Bind(R.id.tv_other_party_education_value)
    TextView tvOtherPartyEducationValue;
    @Bind(R.id.rl_other_party_education)
    RelativeLayout rlOtherPartyEducation;
    @Bind(R.id.tv_other_party_height_value)
    TextView tvOtherPartyHeightValue;
    @Bind(R.id.rl_other_party_height)
    RelativeLayout rlOtherPartyHeight;
    @Bind(R.id.tv_other_party_age_value)
    TextView tvOtherPartyAgeValue;
    @Bind(R.id.rl_other_party_age)
    RelativeLayout rlOtherPartyAge;
    @Bind(R.id.tv_premarital_sexual_behavior_value)
    TextView tvPremaritalSexualBehaviorValue;
    @Bind(R.id.rl_premarital_sexual_behavior)
    RelativeLayout rlPremaritalSexualBehavior;
    @Bind(R.id.tv_make_friend_status_value)
    TextView tvMakeFriendStatusValue;
    @Bind(R.id.rl_make_friend_status)
    RelativeLayout rlMakeFriendStatus;

    /**
     * Index of the user's current value in the code table of the row just tapped. Each code-table
     * branch of onClick overwrites it before opening the picker, so it carries nothing between
     * rows.
     */
    private int selectedIndex = 0;
    /**
     * Created on the thread that constructs the activity. In this class it is used to delay the
     * picker task in onBackPressed.
     */
    private Handler handler = new Handler();


    // 底部弹框
    com.bigkoo.pickerview.OptionsPopupWindow pickerView;
    /**
     * Profile being edited, taken from CurrentUser in onCreate before initViews. refreshUserInfo
     * and onClick read it without null checks, so it must be non-null when the activity starts.
     */
    private User user;

    /**
     * Maps a picker type to its label and server field. The label gets the display text at once
     * and the code is posted, so the screen shows the new value before the server replies.
     * Non-negative types match the ProfileData table numbers used in onClick and refreshUserInfo;
     * negative types cover values not taken from a code table. A type with no case leaves the
     * label unchanged and sends nothing.
     */
    final void onPickerSelected(int type, String content, String code) {
        switch (type) {
            case 0: // 学历
                tvEducationValue.setText(content);
                submitField("wEducation", code);
                break;
            case 1: // 身高
                tvHeightValue.setText(content);
                submitField("height", code);
                break;
            case 2: // 体重
                tvWeightValue.setText(content);
                submitField("weight", code);
                break;
            case 3: // 血型
                tvBloodTypeValue.setText(content);
                submitField("bloodType", code);
                break;
            case 4: // 收入
                tvIncomeValue.setText(content);
                submitField("income", code);
                break;
            case 5: // 工作
                tvWorkValue.setText(content);
                submitField("vocation", code);
                break;
            case 6: // 性格特点
                tvCharacteristicsValue.setText(content);
                submitField("selfdom", code);
                break;
            case 7: // 房产情况
                tvHouseValue.setText(content);
                submitField("haveHouse", code);
                break;
            case 8: // 车产情况
                tvAutoValue.setText(content);
                submitField("haveCar", code);
                break;
            case 9: // 是否想要孩子
                tvChildrenValue.setText(content);
                submitField("likeChild", code);
                break;
            case 10: // 婚姻状况
                tvMarriageValue.setText(content);
                submitField("maritalStatuse", code);
                break;
            case 11: // 异地恋情况
                tvLongDistanceRelationshipValue.setText(content);
                submitField("ydlove", code);
                break;
            case 12: // 对方收入
                tvOtherPartyIncomeValue.setText(content);
                submitField("loverRevenue", code);
                break;
            case 13: // 对方工作
                tvOtherPartyWorkValue.setText(content);
                submitField("loverVocation", code);
                break;
            case 14: // 对方风格
                tvOtherPartyStyleValue.setText(content);
                submitField("loverType", code);
                break;
            case 15: // 对方和父母居住情况
                tvLivingWithOtherPartyParentsValue.setText(content);
                submitField("loverWithP", code);
                break;
            case 17: // 对方身高
                tvOtherPartyHeightValue.setText(content);
                submitField("loverHeight", code);
                break;
            case 18: // 对方学历
                tvOtherPartyEducationValue.setText(content);
                submitField("qEducation", code);
                break;
            case 19: // 交友状态
                tvMakeFriendStatusValue.setText(content);
                submitField("loveStatuses", code);
                break;
            case 20: // 内心独白
                tvMonologueValue.setText(content);
                submitField("newNote", code);
                break;
            case 21: // 婚前性行为
                tvPremaritalSexualBehaviorValue.setText(content);
                submitField("premaritalSex", code);
                break;
            case -1: // 年龄
                tvAgeValue.setText(content);
                submitField("wUage", code);
                break;
            case -2: // 城市
                tvCityValue.setText(content);
                // The code must be two parts joined by '-'. For example, "A-B" posts province A
                // and city B in one request.
                String[] cityCodes = code.split("-");
                submitFieldPair("province", cityCodes[0], "city", cityCodes[1]);
                break;
            case -3: // 对方年龄范围
                tvOtherPartyAgeValue.setText(content);
                // Same split for the age range: "22-30" posts wQAgeMin 22 and wQAgeMax 30
                // together, so both bounds reach the server at once.
                String[] ageCodes = code.split("-");
                submitFieldPair("wQAgeMin", ageCodes[0], "wQAgeMax", ageCodes[1]);
                break;
        }
    }


    /**
     * Configures the shared picker and shows it at the bottom of the window. Types -2 and -3 get
     * two linked columns, items1 and items2, with both selections set. Every other type uses
     * items1 alone, and option2 and items2 are ignored. The selection listener is rebuilt on each
     * call with the current type and items, so a selection is read against the row that opened it.
     */
    private void showPickerWithRange(View view, boolean cyclic, int option1, int option2,
                                     int labelId, int pickerType,
                                     ArrayList<String> items1, ArrayList<ArrayList<String>> items2) {
        if (pickerType == -2 || pickerType == -3) {
            pickerView.setPicker(items1, items2, true);
            pickerView.setSelectOptions(option1, option2);
        } else {
            pickerView.setPicker(items1);
            pickerView.setSelectOptions(option1); // 设置选项
        }
        pickerView.setCyclic(cyclic);
        pickerView.setTitle(labelId);
        pickerView.setOnoptionsSelectListener(new PickerSelectListener(this, pickerType, items1));
        // Positioning and the overflow check run only if the picker was not already open. A second
        // tap while it is showing only reconfigures its contents.
        if (!pickerView.isShowing()) {
            // 在底部显示
            pickerView.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            // 检测是否超出屏幕
            int[] location = new int[2];
            // Gets the tapped row's position on screen; location[1] is its top edge in pixels.
            view.getLocationOnScreen(location);
            // Measures the content with no constraints to learn the popup's height right after
            // showing it. The measured height is then used instead of a laid-out height.
            pickerView.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupWindowHeight = pickerView.getContentView().getMeasuredHeight();
            com.orhanobut.logger.Logger.i("--popupWindowHeight-- " + popupWindowHeight, new Object[0]);
            // Overflow is the popup height minus the space below the row: screen height, minus row
            // top, minus row height, minus 1dp. Example: screen 1920, row top 1500, row height 150
            // and 1dp = 3px leave 267px, so a 600px popup gives 333. The value is kept in a field
            // that the animator's listeners, which are given this activity, can read.
            overflowHeight = (popupWindowHeight - (ScreenUtil.getScreenHeight(activity) - location[1] - view.getHeight() - DensityUtil.dip2px(activity, 1.0F)));
            // Zero or a negative value means the whole row stays above the popup, so no animation
            // is started.
            if (overflowHeight > 0) {
                // 启动动画
                animator.start();
            }
        }
    }

    /**
     * Single-column variant. It passes -1 as the second selection and null as the second list,
     * both ignored for any type other than -2 and -3.
     */
    private void showPicker(View view, boolean cyclic, int option1,
                            int labelId, int pickerType, ArrayList<String> items1) {
        showPickerWithRange(view, cyclic, option1, -1, labelId, pickerType, items1, null);
    }

    /**
     * Sends a request for the current user's profile. The reply goes to a ConfirmCallback holding
     * this activity, and this method returns before it arrives.
     */
    final void loadUserInfo() {
        MyInfoRequest request = new MyInfoRequest(activity, new ConfirmCallback(this));
        RequestHelper.send(request);
    }

    /**
     * Fills every label from the user object. Coded fields become display names through
     * ProfileData.getNameByCode, using the same table numbers as onPickerSelected: for example,
     * table 0 for the user's education and 18 for the partner's. Age is shown as a plain number,
     * and city as province and city joined by " - ". dataManager and user must both be set before
     * this runs.
     */
    final void refreshUserInfo() {
        // 昵称
        tvNickNameContent.setText(user.getNickName());
        // 年龄
        tvAgeValue.setText(String.valueOf(user.getAge()));
        tvEducationValue.setText(dataManager.getNameByCode(0, user.getwEducation())); //学历
        tvHeightValue.setText(dataManager.getNameByCode(1, user.getwHeight())); // 身高
        tvWeightValue.setText(dataManager.getNameByCode(2, user.getwWeight())); // 体重
        tvBloodTypeValue.setText(dataManager.getNameByCode(3, user.getwBloodType())); // 血型
        tvIncomeValue.setText(dataManager.getNameByCode(4, user.getwIncome())); // 收入
        tvWorkValue.setText(dataManager.getNameByCode(5, user.getwVocation()));// 工作
        tvCharacteristicsValue.setText(dataManager.getNameByCode(6, user.getwSelfdom()));// 性格特点
        tvHouseValue.setText(dataManager.getNameByCode(7, user.getwHaveHouse())); // 房产
        tvAutoValue.setText(dataManager.getNameByCode(8, user.getwHaveCar())); // 车产
        tvCityValue.setText(user.getProvince() + " - " + user.getCity()); // 城市
        tvChildrenValue.setText(dataManager.getNameByCode(9, user.getwLikeChild())); // 是否想要小孩
        tvMarriageValue.setText(dataManager.getNameByCode(10, user.getwMaritalStatus()));//婚姻状况
        tvMonologueValue.setText(dataManager.getNameByCode(20, user.getwNewNote())); // 内心独白
        tvLongDistanceRelationshipValue.setText(dataManager.getNameByCode(11, user.getwYdlove())); // 是否可以接受异地恋
        tvOtherPartyIncomeValue.setText(dataManager.getNameByCode(12, user.getwLoverRevenue())); // 对方收入
        tvOtherPartyWorkValue.setText(dataManager.getNameByCode(13, user.getwLoverVocation())); // 对方工作
        tvOtherPartyStyleValue.setText(dataManager.getNameByCode(14, user.getwLoverType())); // 对方风格
        tvLivingWithOtherPartyParentsValue.setText(dataManager.getNameByCode(15, user.getwLoverWith_P())); // 对方与父母的居住情况
        tvOtherPartyEducationValue.setText(dataManager.getNameByCode(18, user.getwQEducation())); // 对方学历
        tvOtherPartyHeightValue.setText(dataManager.getNameByCode(17, user.getwQHeight())); // 对方身高
        // For min 22 and max 30 this shows "22 - 30", followed by the localized year-of-age suffix
        // string.
        tvOtherPartyAgeValue.setText(user.getwQAgeMin() + " - " + user.getwQAgeMax() + getString(R.string.mine_year_of_age));
        tvPremaritalSexualBehaviorValue.setText(dataManager.getNameByCode(21, user.getwPremaritalSex())); // 婚前性行为
        tvMakeFriendStatusValue.setText(dataManager.getNameByCode(19, user.getwLoveStatus()));//交友状态
    }

    /**
     * Clears the toolbar's own title, installs it as the action bar with the up arrow, and puts
     * the screen title text on tvTitle. The picker and dataManager are created here, before
     * refreshUserInfo needs dataManager and before bindListeners attaches to the picker.
     */
    @Override
    protected void initViews() {
        super.initViews();
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setText(R.string.modify_user_info_title);
        pickerView = new com.bigkoo.pickerview.OptionsPopupWindow(this);
        // ProfileData is obtained as a singleton. refreshUserInfo, called next, reads it, so this
        // assignment must stay before that call.
        dataManager = ProfileData.getInstance();
        // 初始化显示当前用户的资料
        refreshUserInfo();
    }

    /**
     * Routes every editable row to onClick and attaches a dismiss listener to the picker. It needs
     * pickerView from initViews, which onCreate calls first.
     */
    @Override
    protected void bindListeners() {
        super.bindListeners();
        rlNickname.setOnClickListener(this);
        rlAge.setOnClickListener(this);
        rlEducation.setOnClickListener(this);
        rlHeight.setOnClickListener(this);
        rlWeight.setOnClickListener(this);
        rlBloodType.setOnClickListener(this);
        rlIncome.setOnClickListener(this);
        rlWork.setOnClickListener(this);
        rlCharacteristics.setOnClickListener(this);
        rlHouse.setOnClickListener(this);
        rlAuto.setOnClickListener(this);
        rlCity.setOnClickListener(this);
        rlChildren.setOnClickListener(this);
        rlMarriage.setOnClickListener(this);
        rlMonologue.setOnClickListener(this);
        rlLongDistanceRelationship.setOnClickListener(this);
        rlOtherPartyIncome.setOnClickListener(this);
        rlOtherPartyWork.setOnClickListener(this);
        rlOtherPartyStyle.setOnClickListener(this);
        rlLivingWithOtherPartyParents.setOnClickListener(this);
        rlOtherPartyEducation.setOnClickListener(this);
        rlOtherPartyHeight.setOnClickListener(this);
        rlOtherPartyAge.setOnClickListener(this);
        rlPremaritalSexualBehavior.setOnClickListener(this);
        rlMakeFriendStatus.setOnClickListener(this);
        pickerView.setOnDismissListener(new ModifyUserInfoDismissListener(this));
    }

    /**
     * 1010 is the request code passed when onClick opens the monologue screen. Only a result code
     * of 1011 from that request makes the activity ask the server for the profile again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010
                && resultCode == 1011) {
            // 更新用户信息
            loadUserInfo();
        }
    }

    /**
     * While the picker is showing, back posts a DismissPopupTask to run after 100ms instead of
     * leaving the screen. When the picker is not showing, the activity handles back as usual.
     */
    @Override
    public void onBackPressed() {
        if (pickerView.isShowing()) {
            handler.postDelayed(new DismissPopupTask(this), 100);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens the editor for the tapped row. Most rows find the index of the user's current code in
     * that row's ProfileData table and open a single-column picker at it. Age, city and partner
     * age range compute offset or two-level indexes instead. Nickname opens a dialog, and
     * monologue starts another activity for a result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_nickname: // 修改昵称
                // The dialog is prefilled with the current nickname and reports through a
                // NicknameCallback that holds this activity.
                NicknameDialog dialog = new NicknameDialog();
                dialog.setListener(new NicknameCallback(this));
                dialog.setNickName(user.getNickName());
                dialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.rl_age: // 年龄
                ArrayList<String> ages = dataManager.getAges();
                // The age picker is not shown for a negative age. Otherwise the index is age minus
                // 18, so age 25 selects index 7. This is the only picker here opened as cyclic.
                if (user.getAge() >= 0) {
                    showPicker(rlAge, true, user.getAge() - 18, R.string.modify_info_age_title, -1, ages);
                }
                break;
            case R.id.rl_education: // 学历
                selectedIndex = dataManager.findCodeIndex(0, user.getwEducation());
                // getNames is cast to ArrayList because the picker takes ArrayList. The cast
                // throws at runtime if ProfileData returns a different List type.
                ArrayList<String> educations = (ArrayList<String>) dataManager.getNames(0);
                showPicker(rlEducation, false, selectedIndex, R.string.modify_info_education_title, 0, educations);
                break;
            case R.id.rl_height: // 身高
                selectedIndex = dataManager.findCodeIndex(1, user.getwHeight());
                ArrayList<String> heights = (ArrayList<String>) dataManager.getNames(1);
                showPicker(rlHeight, false, selectedIndex, R.string.modify_info_height_title, 1, heights);
                break;
            case R.id.rl_weight: // 体重
                selectedIndex = dataManager.findCodeIndex(2, user.getwWeight());
                ArrayList<String> weights = (ArrayList<String>) dataManager.getNames(2);
                showPicker(rlWeight, false, selectedIndex, R.string.modify_info_weight_title, 2, weights);
                break;
            case R.id.rl_blood_type: // 血型
                selectedIndex = dataManager.findCodeIndex(3, user.getwBloodType());
                ArrayList<String> bloodTypes = (ArrayList<String>) dataManager.getNames(3);
                showPicker(rlBloodType, false, selectedIndex, R.string.modify_info_blood_type_title, 3, bloodTypes);
                break;
            case R.id.rl_income: // 收入
                selectedIndex = dataManager.findCodeIndex(4, user.getwIncome());
                ArrayList<String> incomes = (ArrayList<String>) dataManager.getNames(4);
                showPicker(rlIncome, false, selectedIndex, R.string.modify_info_income_title, 4, incomes);
                break;
            case R.id.rl_work: // 工作
                selectedIndex = dataManager.findCodeIndex(5, user.getwVocation());
                ArrayList<String> works = (ArrayList<String>) dataManager.getNames(5);
                showPicker(rlWork, false, selectedIndex, R.string.modify_info_work_title, 5, works);
                break;
            case R.id.rl_characteristics: // 性格特点
                selectedIndex = dataManager.findCodeIndex(6, user.getwSelfdom());
                ArrayList<String> selfdoms = (ArrayList<String>) dataManager.getNames(6);
                showPicker(rlCharacteristics, false, selectedIndex, R.string.modify_info_characteristics_title, 6, selfdoms);
                break;
            case R.id.rl_house: // 房产情况
                selectedIndex = dataManager.findCodeIndex(7, user.getwHaveHouse());
                ArrayList<String> houses = (ArrayList<String>) dataManager.getNames(7);
                showPicker(rlHouse, false, selectedIndex, R.string.modify_info_house_title, 7, houses);
                break;
            case R.id.rl_auto: // 车产情况
                selectedIndex = dataManager.findCodeIndex(8, user.getwHaveCar());
                ArrayList<String> autos = (ArrayList<String>) dataManager.getNames(8);
                showPicker(rlAuto, false, selectedIndex, R.string.modify_info_auto_title, 8, autos);
                break;
            case R.id.rl_city: // 城市
                ArrayList<ArrayList<String>> cityLists = dataManager.getCityLists();
                ArrayList<String> provinceNames = dataManager.getCityNames();
                // City needs two indexes: the province within the province list, and the city
                // within that province's own list. Both are found by code, not by name.
                int provinceIndex = dataManager.findProvinceIndex(user.getProvinceCode());
                int cityIndex = dataManager.findCityIndex(user.getProvinceCode(), user.getCityCode());
                showPickerWithRange(rlCity, false, provinceIndex, cityIndex, R.string.modify_info_city_title, -2, provinceNames, cityLists);
                break;
            case R.id.rl_children: // 是否想要小孩
                selectedIndex = dataManager.findCodeIndex(9, user.getwLikeChild());
                ArrayList<String> children = (ArrayList<String>) dataManager.getNames(9);
                showPicker(rlChildren, false, selectedIndex, R.string.modify_info_children_title, 9, children);
                break;
            case R.id.rl_marriage: // 婚姻状况
                selectedIndex = dataManager.findCodeIndex(10, user.getwMaritalStatus());
                ArrayList<String> marages = (ArrayList<String>) dataManager.getNames(10);
                showPicker(rlMarriage, false, selectedIndex, R.string.modify_info_marriage_title, 10, marages);
                break;
            case R.id.rl_monologue: // 内心独白
                // The current note id is handed over through a static field on the target activity
                // before it starts. Request code 1010 is the one onActivityResult checks for.
                SelectInnerMonologueActivity.selectedNoteId = user.getwNewNote();
                ActivityNavigator.startActivityForResult(ModifyUserInfoActivity.this, SelectInnerMonologueActivity.class, 1010);
                break;
            case R.id.rl_long_distance_relationship: // 异地恋
                selectedIndex = dataManager.findCodeIndex(11, user.getwYdlove());
                ArrayList<String> longDistances = (ArrayList<String>) dataManager.getNames(11);
                showPicker(rlLongDistanceRelationship, false, selectedIndex, R.string.modify_long_distance_relationship_title, 11, longDistances);
                break;
            case R.id.rl_other_party_income: // 对方收入
                selectedIndex = dataManager.findCodeIndex(12, user.getwLoverRevenue());
                ArrayList<String> otherPartyIncomes = (ArrayList<String>) dataManager.getNames(12);
                showPicker(rlOtherPartyIncome, false, selectedIndex, R.string.modify_other_party_income_title, 12, otherPartyIncomes);
                break;
            case R.id.rl_other_party_work: // 对方工作
                selectedIndex = dataManager.findCodeIndex(13, user.getwLoverVocation());
                ArrayList<String> otherPartyWorks = (ArrayList<String>) dataManager.getNames(13);
                showPicker(rlOtherPartyWork, false, selectedIndex, R.string.modify_other_party_work_title, 13, otherPartyWorks);
                break;
            case R.id.rl_other_party_style: // 对方风格
                selectedIndex = dataManager.findCodeIndex(14, user.getwLoverType());
                ArrayList<String> otherPartyStyles = (ArrayList<String>) dataManager.getNames(14);
                showPicker(rlOtherPartyStyle, false, selectedIndex, R.string.modify_other_party_style_title, 14, otherPartyStyles);
                break;
            case R.id.rl_living_with_other_party_parents: // 对方与父母居住情况
                selectedIndex = dataManager.findCodeIndex(15, user.getwLoverWith_P());
                ArrayList<String> otherPartyWithParents = (ArrayList<String>) dataManager.getNames(15);
                showPicker(rlLivingWithOtherPartyParents, false, selectedIndex, R.string.modify_living_with_other_party_parents_title, 15, otherPartyWithParents);
                break;
            case R.id.rl_other_party_education: // 对方学历
                selectedIndex = dataManager.findCodeIndex(18, user.getwQEducation());
                ArrayList<String> otherPartyEducations = (ArrayList<String>) dataManager.getNames(18);
                showPicker(rlOtherPartyEducation, false, selectedIndex, R.string.modify_other_party_education_title, 18, otherPartyEducations);
                break;
            case R.id.rl_other_party_height: // 对方身高
                selectedIndex = dataManager.findCodeIndex(17, user.getwQHeight());
                ArrayList<String> otherPartyHeights = (ArrayList<String>) dataManager.getNames(17);
                showPicker(rlOtherPartyHeight, false, selectedIndex, R.string.modify_other_party_height_title, 17, otherPartyHeights);
                break;
            case R.id.rl_other_party_age: // 对方年龄范围
                // The range is shown as offsets. The first column is min minus 18, and the second
                // is the width, max minus min. For min 22 and max 30 this gives options 4 and 8.
                int option1 = user.getwQAgeMin() - 18;
                int option2 = user.getwQAgeMax() - user.getwQAgeMin();
                showPickerWithRange(rlOtherPartyAge, false, option1, option2, R.string.modify_other_party_age_title, -3,
                        dataManager.getAges(), dataManager.getAgeRanges());
                break;
            case R.id.rl_premarital_sexual_behavior: // 婚前性行为
                selectedIndex = dataManager.findCodeIndex(21, user.getwPremaritalSex());
                ArrayList<String> premaritalSexualBehaviors = (ArrayList<String>) dataManager.getNames(21);
                showPicker(rlPremaritalSexualBehavior, false, selectedIndex, R.string.modify_premarital_sexual_behavior_title, 21, premaritalSexualBehaviors);
                break;
            case R.id.rl_make_friend_status: // 交友状态
                selectedIndex = dataManager.findCodeIndex(19, user.getwLoveStatus());
                ArrayList<String> makeFriendStatus = (ArrayList<String>) dataManager.getNames(19);
                showPicker(rlMakeFriendStatus, false, selectedIndex, R.string.modify_make_friend_status_title, 19, makeFriendStatus);
                break;
        }
    }


    /**
     * Posts a single field. The null second name and value are skipped by submitFieldPair.
     */
    final void submitField(String field, String value) {
        submitFieldPair(field, value, null, null);
    }

    /**
     * Builds one UserModifyRequest per call, so a two-part value such as province and city is
     * saved together. The first pair is always added. The second is added only if both its name
     * and value are non-empty, and TextUtils.isEmpty treats null as empty. The reply goes to a
     * ModifyInfoCallback holding this activity.
     */
    private void submitFieldPair(String field1, String value1,
                                 String field2, String value2) {
        UserModifyRequest request = new UserModifyRequest(activity, new ModifyInfoCallback(this));
        request.addParam(field1, value1);
        if (!TextUtils.isEmpty(field2) && !TextUtils.isEmpty(value2)) {
            request.addParam(field2, value2);
        }
        RequestHelper.send(request);
    }


    float extraOffset;
    /**
     * Built by initAnimator at the end of onCreate and started by showPickerWithRange when the
     * picker would overlap the tapped row.
     */
    ValueAnimator animator;
    /**
     * Pixels by which the open picker would cover the tapped row. It is set just before each check
     * that may start the animator.
     */
    float overflowHeight;
    /**
     * ProfileData instance that supplies names, codes, index lookups and city and age lists. It is
     * assigned in initViews.
     */
    ProfileData dataManager;

    /**
     * Animates a value from 0 to 1 over 300ms through a FloatEvaluator built with this activity.
     * The update listener and the lifecycle listener also receive the activity, so they can reach
     * fields such as overflowHeight.
     */
    private void initAnimator() {
        animator = ValueAnimator.ofObject(new FloatEvaluator(this), 0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(new ScrollAnimatorUpdateListener(this));
        animator.addListener(new ScrollAnimatorListener(this));
    }

    /**
     * The order of these calls is required. Views must be bound before initViews touches them, and
     * user must be set before refreshUserInfo reads it. initViews must create the picker before
     * bindListeners uses it. The animator exists only once this method has finished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_info);
        ButterKnife.bind(this);
        user = CurrentUser.getUser();
        initViews();
        bindListeners();
        initAnimator();
    }

    int pendingIndex = 0;
}
