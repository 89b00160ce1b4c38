/*
 * Shows the current user's profile details and the partner preferences, and lets each one be
 * changed through a shared bottom picker popup. onCreateView binds the views, takes the User and
 * ProfileManager, sets up the picker and a scroll animator, then fills the labels from the user's
 * stored codes. Tapping a row converts the stored code to a list index, opens the popup
 * preselected there, and scrolls the page up if the popup would cover the row; dismissing the
 * popup scrolls it back. A pick updates the label at once and adds a parameter to one modify
 * request that is sent only when save is tapped. A success reply posts two EventBus events and
 * refetches the user to redraw the labels.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.ProfileManager;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestCurrentUserInfo;
import com.cyvaza.qiuai.net.http.request.HttpRequestModifyUser;
import com.cyvaza.qiuai.ui.activity.mine.SelectInnerMonologueActivity;
import com.cyvaza.qiuai.util.AppUtil;
import com.cyvaza.qiuai.util.DensityUtil;
import com.cyvaza.qiuai.util.IntentUtil;
import com.cyvaza.qiuai.util.JsonUtil;
import com.zenderex.base.Monster;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 资料详情
 */
public class InfoDetailFragment extends BaseFragment implements View.OnClickListener {

    /**
     * One popup serves every row; showSelectDialog replaces its items, title and select listener
     * on each open, so a pick is always applied to the row that was tapped last.
     */
    public OptionsPopupWindow optionsPopupWindow;

    @Bind(R.id.rl_income)
    RelativeLayout rlIncome;
    @Bind(R.id.rl_work)
    RelativeLayout rlWork;
    @Bind(R.id.rl_character)
    RelativeLayout rlCharacter;
    @Bind(R.id.rl_house)
    RelativeLayout rlHouse;
    @Bind(R.id.rl_car)
    RelativeLayout rlCar;
    @Bind(R.id.rl_children)
    RelativeLayout rlChildren;
    @Bind(R.id.rl_marriage)
    RelativeLayout rlMarriage;
    @Bind(R.id.rl_monologue)
    RelativeLayout rlMonologue;
    @Bind(R.id.rl_distance_relationship)
    RelativeLayout rlDisRelationship;
    @Bind(R.id.rl_other_party_income)
    RelativeLayout rlOtherPartyIncome;
    @Bind(R.id.rl_other_party_work)
    RelativeLayout rlOtherPartyWork;
    @Bind(R.id.rl_other_party_styler)
    RelativeLayout rlOtherPartyStyler;
    @Bind(R.id.rl_living_with_other_party_parents)
    RelativeLayout rlLiveWithParents;
    @Bind(R.id.rl_other_party_education)
    RelativeLayout rlOtherPartyEducation;
    @Bind(R.id.rl_other_party_height)
    RelativeLayout rlOtherPartyHeight;
    @Bind(R.id.rl_other_party_age)
    RelativeLayout rlOtherPartyAge;
    @Bind(R.id.rl_premarital_sexual_behavior)
    RelativeLayout rlPremaritalSexual;
    @Bind(R.id.rl_make_friend_status)
    RelativeLayout rlMakeFriendStatus;

    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.tv_work)
    TextView tvWork;
    @Bind(R.id.tv_character)
    TextView tvCharacter;
    @Bind(R.id.tv_house)
    TextView tvHouse;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.tv_children)
    TextView tvChildren;
    @Bind(R.id.tv_marriage)
    TextView tvMarriage;
    @Bind(R.id.tv_inner)
    TextView tvInner;
    @Bind(R.id.tv_other_place)
    TextView tvOtherPlace;
    @Bind(R.id.tv_other_income)
    TextView tvOtherIncome;
    @Bind(R.id.tv_other_work)
    TextView tvOtherWork;
    @Bind(R.id.tv_style)
    TextView tvStyle;
    @Bind(R.id.tv_live_parent)
    TextView tvLiveParent;
    @Bind(R.id.tv_other_edu)
    TextView tvOtherEdu;
    @Bind(R.id.tv_other_height)
    TextView tvOtherHeight;
    @Bind(R.id.tv_other_age)
    TextView tvOtherAge;
    @Bind(R.id.tv_other_sex)
    TextView tvOtherSex;
    @Bind(R.id.tv_starus)
    TextView tvStarus;
    @Bind(R.id.tv_save)
    TextView tvSave;

    private View rootView;
    private ProfileManager profileManager;
    /**
     * The negative type numbers mark the special pickers, so they can never clash with the
     * positive profile category numbers passed as type elsewhere.
     */
    private static final int PROFILE_AGE = -1;
    private static final int PROFILE_CITY = -2;
    private static final int PROFILE_OTHER_PARTY_AGE = -3;
    /**
     * Preselected index for the picker, written by onClick just before showSelectDialog reads it.
     */
    private int position;
    /**
     * Pixels to scroll the root view: positive (scroll content up) when the popup opens, then
     * negated on dismiss to scroll the same amount back; the animator reads it at its start.
     */
    private float moveDistance;
    private User user;
    /**
     * Created on the first pick and then kept, so parameters from several picks add up in one
     * request that save sends.
     */
    private HttpRequestModifyUser httpRequestModifyUser;
    private ValueAnimator valueAnimator;
    /**
     * Reset from moveDistance in onAnimationStart and reduced on every frame.
     */
    float remainderDistance;//剩下的距离
    /**
     * Counts whole pixels, the same truncated amounts passed to scrollBy, so it matches what was
     * really scrolled.
     */
    int recordDistance = 0;//记录走过的距离

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container itself.
        rootView = inflater.inflate(R.layout.fragment_info_detail, container, false);
        // Binding has to happen before initView and initUserInfo, since both write to bound views
        // such as tvSave and the labels.
        ButterKnife.bind(this, rootView);
        profileManager = ProfileManager.getInstance();
        user = UserManager.getCurrentUser();
        initView();
        initUserInfo();

        return rootView;
    }

    private void initView() {
        // The custom evaluator returns the raw fraction, so each frame sees a value from 0 to 1
        // that shapes the scroll step below.
        valueAnimator = ValueAnimator.ofObject(new MyTypeEvaluator(), 0f, 1f);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                // Each frame moves a share of what is left, not of the total: with 200 to go, a
                // value of 0.1 moves 20 (180 left), then 0.3 moves 54 (126 left); the last frame,
                // at 1, takes all that remains.
                float moveSubsection = remainderDistance * fraction;
                remainderDistance -= moveSubsection;//更新剩下的距离
                recordDistance += (int) moveSubsection;//更新走过的距离
                // The int cast truncates toward zero, so a fraction of a pixel is lost on each
                // frame; onAnimationEnd makes up the shortfall.
                rootView.scrollBy(0, (int) moveSubsection);//偏移
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The start value is read here, so moveDistance must already hold the new distance
                // (or its negation, on dismiss) before start() is called.
                remainderDistance = moveDistance;
                recordDistance = 0;
            }

            @Override
            public void onAnimationEnd(Animator animation) {//绝对偏移，以防有误差,相对偏移会导致累积误差
                // Truncation keeps recordDistance no larger in size than moveDistance; with 200
                // planned and 197 scrolled it scrolls 3 more, and with -200 and -197 it scrolls
                // -3, so the page returns to where it began.
                if (Math.abs(recordDistance) < Math.abs(moveDistance)) {
                    rootView.scrollBy(0, (int) moveDistance - recordDistance);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        optionsPopupWindow = new OptionsPopupWindow(getActivity());
        // The popup can be dismissed by a pick or by tapping outside it; either way the scroll
        // that was applied when it opened is undone here.
        optionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only a positive value means an upward scroll is still in place; after negation
                // the value is negative, so a second dismiss does nothing until the next open sets
                // it again.
                if (moveDistance > 0) {
                    moveDistance = -moveDistance;
                    valueAnimator.start();
                }
            }
        });
        // Draws the save button in its selected state.
        tvSave.setSelected(true);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is queued until the first pick creates the request, so tapping save
                // before any change does nothing.
                if (httpRequestModifyUser != null)
                    HttpManager.sendHttpRequest(httpRequestModifyUser);
            }
        });
    }

    /**
     * Ignores start and end and returns the fraction as given; with the 0 to 1 range above, that
     * equals the linear value anyway.
     */
    class MyTypeEvaluator implements TypeEvaluator<Float> {

        @Override
        public Float evaluate(float fraction, Float startValue, Float endValue) {
            return fraction;
        }
    }

    /**
     * Each row case pairs a profile category number with the user's stored code; the same number
     * picks the label and server key in setUserInfo and the label in initUserInfo, so all three
     * places must agree.
     */
    @Override
    @OnClick({R.id.rl_income, R.id.rl_work, R.id.rl_house, R.id.rl_children, R.id.rl_marriage,
            R.id.rl_monologue, R.id.rl_other_party_income, R.id.rl_living_with_other_party_parents, R.id.rl_other_party_education,
            R.id.rl_other_party_height, R.id.rl_other_party_age, R.id.rl_premarital_sexual_behavior, R.id.rl_make_friend_status,
            R.id.rl_character, R.id.rl_car, R.id.rl_distance_relationship, R.id.rl_other_party_work, R.id.rl_other_party_styler})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_income:
                // Converts the stored code into the list index so the picker opens on the current
                // value.
                position = profileManager.getProfileDataIndexByCode(4, user.getwIncome());
                // Cast to ArrayList because showSelectDialog takes that type.
                ArrayList<String> incomeItems = (ArrayList<String>) profileManager.getProfileDataList(4);
                showSelectDialog(rlIncome, false, position, R.string.modify_info_income_title, 4, incomeItems);
                break;
            case R.id.rl_work:
                position = profileManager.getProfileDataIndexByCode(5, user.getwVocation());
                ArrayList<String> workItems = (ArrayList<String>) profileManager.getProfileDataList(5);
                showSelectDialog(rlWork, false, position, R.string.modify_info_work_title, 5, workItems);
                break;
            case R.id.rl_house:
                position = profileManager.getProfileDataIndexByCode(7, user.getwHaveHouse());
                ArrayList<String> houseItems = (ArrayList<String>) profileManager.getProfileDataList(7);
                showSelectDialog(rlHouse, false, position, R.string.modify_info_house_title, 7, houseItems);
                break;
            case R.id.rl_children:
                position = profileManager.getProfileDataIndexByCode(9, user.getwLikeChild());
                ArrayList<String> childrenItems = (ArrayList<String>) profileManager.getProfileDataList(9);
                showSelectDialog(rlChildren, false, position, R.string.modify_info_children_title, 9, childrenItems);
                break;
            case R.id.rl_marriage:
                position = profileManager.getProfileDataIndexByCode(10, user.getwMaritalStatus());
                ArrayList<String> marriageItems = (ArrayList<String>) profileManager.getProfileDataList(10);
                showSelectDialog(rlMarriage, false, position, R.string.modify_info_marriage_title, 10, marriageItems);
                break;
            case R.id.rl_monologue:
                // The inner monologue row opens its own screen instead of the picker; the current
                // note id goes through a static field, and request code 1010 ties the result to
                // onActivityResult.
                SelectInnerMonologueActivity.selectedNoteId = user.getwNewNote();
                IntentUtil.startActivityForResult(getActivity(), SelectInnerMonologueActivity.class, 1010);
                break;
            case R.id.rl_other_party_income:
                position = profileManager.getProfileDataIndexByCode(12, user.getwLoverRevenue());
                ArrayList<String> otherPartyIncomeItems = (ArrayList<String>) profileManager.getProfileDataList(12);
                showSelectDialog(rlOtherPartyIncome, false, position, R.string.modify_other_party_income_title, 12, otherPartyIncomeItems);
                break;
            case R.id.rl_other_party_work:
                position = profileManager.getProfileDataIndexByCode(13, user.getwLoverVocation());
                ArrayList<String> otherPartyWorkItems = (ArrayList<String>) profileManager.getProfileDataList(13);
                showSelectDialog(rlOtherPartyWork, false, position, R.string.modify_other_party_work_title, 13, otherPartyWorkItems);
                break;
            case R.id.rl_living_with_other_party_parents:
                position = profileManager.getProfileDataIndexByCode(15, user.getwLoverWith_P());
                ArrayList<String> livingWithOtherPartyParentsItems = (ArrayList<String>) profileManager.getProfileDataList(15);
                showSelectDialog(rlLiveWithParents, false, position, R.string.modify_living_with_other_party_parents_title, 15, livingWithOtherPartyParentsItems);
                break;
            case R.id.rl_other_party_education:
                position = profileManager.getProfileDataIndexByCode(18, user.getwQEducation());
                ArrayList<String> otherPartyEducationItems = (ArrayList<String>) profileManager.getProfileDataList(18);
                showSelectDialog(rlOtherPartyEducation, false, position, R.string.modify_other_party_education_title, 18, otherPartyEducationItems);
                break;
            case R.id.rl_other_party_height:
                position = profileManager.getProfileDataIndexByCode(17, user.getwQHeight());
                ArrayList<String> otherPartyHeightItems = (ArrayList<String>) profileManager.getProfileDataList(17);
                showSelectDialog(rlOtherPartyHeight, false, position, R.string.modify_other_party_height_title, 17, otherPartyHeightItems);
                break;
            case R.id.rl_other_party_age:
                // The first column index is the minimum age minus 18, and the second is the gap
                // between maximum and minimum: a stored range of 22 to 30 preselects indexes 4 and
                // 8.
                int position1 = user.getwQAgeMin() - 18;
                int position2 = user.getwQAgeMax() - user.getwQAgeMin();
                // Uses the two-column overload; the second list holds, for each minimum age, the
                // maximum ages that can go with it.
                showSelectDialog(rlOtherPartyAge, false, position1, position2, R.string.modify_other_party_age_title, PROFILE_OTHER_PARTY_AGE, profileManager.getOtherPartyAgeitems(), profileManager.getMaxAgeLists());
                break;
            case R.id.rl_premarital_sexual_behavior:
                position = profileManager.getProfileDataIndexByCode(21, user.getwPremaritalSex());
                ArrayList<String> premaritalSexualBehaviorItems = (ArrayList<String>) profileManager.getProfileDataList(21);
                showSelectDialog(rlPremaritalSexual, false, position, R.string.modify_premarital_sexual_behavior_title, 21, premaritalSexualBehaviorItems);
                break;
            case R.id.rl_make_friend_status:
                position = profileManager.getProfileDataIndexByCode(19, user.getwLoveStatus());
                ArrayList<String> makeFriendStatusItems = (ArrayList<String>) profileManager.getProfileDataList(19);
                showSelectDialog(rlMakeFriendStatus, false, position, R.string.modify_make_friend_status_title, 19, makeFriendStatusItems);
                break;
            case R.id.rl_character:
                position = profileManager.getProfileDataIndexByCode(6, user.getwSelfdom());
                ArrayList<String> characteristicsItems = (ArrayList<String>) profileManager.getProfileDataList(6);
                showSelectDialog(rlCharacter, false, position, R.string.modify_info_characteristics_title, 6, characteristicsItems);
                break;
            case R.id.rl_car:
                position = profileManager.getProfileDataIndexByCode(8, user.getwHaveCar());
                ArrayList<String> autoItems = (ArrayList<String>) profileManager.getProfileDataList(8);
                showSelectDialog(rlCar, false, position, R.string.modify_info_auto_title, 8, autoItems);
                break;
            case R.id.rl_distance_relationship:
                position = profileManager.getProfileDataIndexByCode(11, user.getwYdlove());
                ArrayList<String> longDistanceRelationshipItems = (ArrayList<String>) profileManager.getProfileDataList(11);
                showSelectDialog(rlDisRelationship, false, position, R.string.modify_long_distance_relationship_title, 11, longDistanceRelationshipItems);
                break;
            case R.id.rl_other_party_styler:
                position = profileManager.getProfileDataIndexByCode(14, user.getwLoverType());
                ArrayList<String> otherPartyStyleItems = (ArrayList<String>) profileManager.getProfileDataList(14);
                showSelectDialog(rlOtherPartyStyler, false, position, R.string.modify_other_party_style_title, 14, otherPartyStyleItems);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when the monologue screen answers request 1010 with result 1011; any
        // other result leaves the labels as they are.
        if (requestCode == 1010 && resultCode == 1011)
            requestCurrentUserInfo();
    }

    /**
     * Single-column form: passes -1 as the second position and no second list.
     */
    private void showSelectDialog(View view, boolean cyclic, int position,
                                  int title, final int type, final ArrayList<String> items) {
        showSelectDialog(view, cyclic, position, -1, title, type, items, null);
    }

    private void showSelectDialog(View view, boolean cyclic, int position, int position2,
                                  int title, final int type, final ArrayList<String> items1, final ArrayList<ArrayList<String>> items2) {

        // Only the city and other-party-age types use the linked two-column picker, where the
        // second column depends on the first; every other type shows one list.
        if (type == PROFILE_CITY || type == PROFILE_OTHER_PARTY_AGE) {
            optionsPopupWindow.setPicker(items1, items2, true);
            optionsPopupWindow.setSelectOptions(position, position2);
        } else {
            optionsPopupWindow.setPicker(items1);
            optionsPopupWindow.setSelectOptions(position);
        }
        optionsPopupWindow.setCyclic(cyclic);
        optionsPopupWindow.setTitle(title);
        // A new listener is set on every open and captures this call's type and items, so an
        // earlier row's listener can never fire for a later pick.
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (PROFILE_AGE == type) {
                    setUserInfo(type, items1.get(options1), items1.get(options1));
                } else if (PROFILE_CITY == type) {
                    // For a city pick the label joins the names and the code joins the ids, each
                    // as province then city.
                    ProfileManager.Province province = profileManager.getProvinces().get(options1);
                    ProfileManager.City city = profileManager.getCitiesByParentId(province.getId()).get(option2);
                    setUserInfo(type, province.getName() + " - " + city.getName(), province.getId() + "-" + city.getId());
                } else if (PROFILE_OTHER_PARTY_AGE == type) {
                    // The maximum comes from the sublist that belongs to the chosen minimum, so
                    // option2 indexes that sublist; the code has the form "25-30", which
                    // setUserInfo splits on "-".
                    String minAge = profileManager.getOtherPartyAgeitems().get(options1);
                    String maxAge = profileManager.getMaxAgeLists().get(options1).get(option2);
                    setUserInfo(type, minAge + " - " + maxAge + getString(R.string.mine_year_of_age), minAge + "-" + maxAge);
                } else {
                    // Maps the picked index back to the server code for this category; the visible
                    // text comes from the same list the picker showed.
                    String code = profileManager.getProfileDataCodeByIndex(type, options1);
                    setUserInfo(type, items1.get(options1), code);
                }

            }
        });
        // If the popup is already open, the listener and items are still replaced, but no second
        // show or scroll happens.
        if (!optionsPopupWindow.isShowing()) {
            optionsPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            int pos[] = new int[2];
            view.getLocationOnScreen(pos);//获取view的坐标
            // Measuring with both specs at 0 (unspecified) gives the content's natural height,
            // which the scroll needs.
            optionsPopupWindow.getContentView().measure(0, 0);
            int popupWindowHeight = optionsPopupWindow.getContentView().getMeasuredHeight();
            Logger.i("--popupWindowHeight-- " + popupWindowHeight);
            // scroll up so the tapped row stays visible above the popup
            moveDistance = popupWindowHeight - (AppUtil.getScreenHeight(Monster.mContext) - pos[1] - view.getHeight() - DensityUtil.dip2px(Monster.mContext, 1));
            // The value is the popup height minus the room below the row: on a 1920 px screen, a
            // row at 1500 that is 100 px tall leaves 317 px after the 1dp margin (3 px here), so a
            // 600 px popup scrolls 283 px; a negative value means the row is already clear and
            // nothing scrolls.
            if (moveDistance > 0) valueAnimator.start();

        }
    }

    /**
     * Writes the picked text to its label at once and queues the server key and code; types
     * without a case change nothing.
     */
    private void setUserInfo(int type, String content, String code) {
        switch (type) {
            case 4:
                tvIncome.setText(content);
                requestModifyUser("income", code);
                break;
            case 5:
                tvWork.setText(content);
                requestModifyUser("vocation", code);
                break;
            case 6:
                tvCharacter.setText(content);
                requestModifyUser("selfdom", code);
                break;
            case 7:
                tvHouse.setText(content);
                requestModifyUser("haveHouse", code);
                break;
            case 8:
                tvCar.setText(content);
                requestModifyUser("haveCar", code);
                break;
            case 9:
                tvChildren.setText(content);
                requestModifyUser("likeChild", code);
                break;
            case 10:
                tvMarriage.setText(content);
                requestModifyUser("maritalStatuse", code);
                break;
            case 20:
                tvInner.setText(content);
                requestModifyUser("newNote", code);
                break;
            case 12:
                tvOtherIncome.setText(content);
                requestModifyUser("loverRevenue", code);
                break;
            case 13:
                tvOtherWork.setText(content);
                requestModifyUser("loverVocation", code);
                break;
            case 14:
                tvStyle.setText(content);
                requestModifyUser("loverType", code);
                break;
            case 15:
                tvLiveParent.setText(content);
                requestModifyUser("loverWithP", code);
                break;
            case 18:
                tvOtherEdu.setText(content);
                requestModifyUser("qEducation", code);
                break;
            case 17:
                tvOtherHeight.setText(content);
                requestModifyUser("loverHeight", code);
                break;
            case PROFILE_OTHER_PARTY_AGE:
                tvOtherAge.setText(content);
                // The code is split on "-" into the minimum and maximum ages, and both go into the
                // same request.
                String[] age = code.split("-");
                requestModifyUser("wQAgeMin", age[0], "wQAgeMax", age[1]);
                break;
            case 11:
                tvOtherPlace.setText(content);
                requestModifyUser("ydlove", code);
                break;
            case 21:
                tvOtherSex.setText(content);
                requestModifyUser("premaritalSex", code);
                break;
            case 19:
                tvStarus.setText(content);
                requestModifyUser("loveStatuses", code);
                break;
        }

    }

    /**
     * Single-pair form; the second pair is passed as null and skipped below.
     */
    private void requestModifyUser(String key, String value) {
        requestModifyUser(key, value, null, null);
    }

    private void requestModifyUser(String key, String value, String key2, String value2) {
        // The listener is attached only once, when the request is first built; later calls just
        // add parameters to the same object.
        if (httpRequestModifyUser == null) {
            httpRequestModifyUser = new HttpRequestModifyUser(Monster.mContext, new OnHttpDataResponseListener() {
                @Override
                public void onResponse(Object result) {
                    try {
                        JSONObject obj = new JSONObject((String) result);
                        // A status of 1 means the change was saved; anything else shows the
                        // server's statusDetail text.
                        int status = JsonUtil.getInt("status", obj);
                        if (1 == status)  {// 修改成功
                            Toast.makeText(Monster.mContext, R.string.modify_info_success, Toast.LENGTH_SHORT).show();
                            // Both events carry an empty payload and are told apart only by tag,
                            // for subscribers elsewhere.
                            EventBus.getDefault().post("", "CompleteActivity.update");
                            EventBus.getDefault().post("", "userUpdate");
                            // Refetches the user so the labels show what the server now holds.
                            requestCurrentUserInfo();
                        } else {// 错误
                            String statusDetail = JsonUtil.getString("statusDetail", obj);
                            Toast.makeText(Monster.mContext, statusDetail, Toast.LENGTH_SHORT).show();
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
                    // The loading dialog from BaseFragment covers the request from start to
                    // finish.
                    loadingDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                }

                @Override
                public void onFinish() {
                    loadingDialogFragment.dismiss();
                }
            });
        }
        httpRequestModifyUser.addParams(key, value);
        // The second pair is added only when both its key and its value are non-empty, which is
        // the case only for the age range.
        if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2))
            httpRequestModifyUser.addParams(key2, value2);
        // completeflg is added on every call, alongside each changed field.
        httpRequestModifyUser.addParams("completeflg", "100");
    }

    private void requestCurrentUserInfo() {// 获取自己用户信息
        HttpRequestCurrentUserInfo httpRequestCurrentUserInfo = new HttpRequestCurrentUserInfo(Monster.mContext, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                // This request reports plain success as a Boolean rather than JSON.
                boolean status = (Boolean) result;

                // tvIncome is null after onDestroyView unbinds, so a reply that arrives after the
                // view is gone skips the redraw.
                if (status && tvIncome != null) {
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

    /**
     * Each label is looked up by the same category number used in onClick and setUserInfo, turning
     * the stored code into display text.
     */
    private void initUserInfo() {
        tvIncome.setText(profileManager.getProfileDataByCode(4, user.getwIncome()));
        tvWork.setText(profileManager.getProfileDataByCode(5, user.getwVocation()));
        tvCharacter.setText(profileManager.getProfileDataByCode(6, user.getwSelfdom()));
        tvHouse.setText(profileManager.getProfileDataByCode(7, user.getwHaveHouse()));
        tvCar.setText(profileManager.getProfileDataByCode(8, user.getwHaveCar()));
        tvChildren.setText(profileManager.getProfileDataByCode(9, user.getwLikeChild()));
        tvMarriage.setText(profileManager.getProfileDataByCode(10, user.getwMaritalStatus()));
        tvInner.setText(profileManager.getProfileDataByCode(20, user.getwNewNote()));
        tvOtherPlace.setText(profileManager.getProfileDataByCode(11, user.getwYdlove()));
        tvOtherIncome.setText(profileManager.getProfileDataByCode(12, user.getwLoverRevenue()));
        tvOtherWork.setText(profileManager.getProfileDataByCode(13, user.getwLoverVocation()));
        tvStyle.setText(profileManager.getProfileDataByCode(14, user.getwLoverType()));
        tvLiveParent.setText(profileManager.getProfileDataByCode(15, user.getwLoverWith_P()));
        tvOtherEdu.setText(profileManager.getProfileDataByCode(18, user.getwQEducation()));
        tvOtherHeight.setText(profileManager.getProfileDataByCode(17, user.getwQHeight()));
        // The age range is stored as two numbers, not a code, so it is formatted directly with the
        // unit string.
        tvOtherAge.setText(user.getwQAgeMin() + " - " + user.getwQAgeMax() + getString(R.string.mine_year_of_age));
        tvOtherSex.setText(profileManager.getProfileDataByCode(21, user.getwPremaritalSex()));
        tvStarus.setText(profileManager.getProfileDataByCode(19, user.getwLoveStatus()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, which the null check on tvIncome relies on.
        ButterKnife.unbind(this);
    }
}
