/*
 * Shows the current user's basic profile rows and lets each be edited, the nickname through a
 * dialog and the rest through one shared bottom picker popup. Each confirmed choice updates the
 * row text at once and adds parameters to a single modify-user request that requestModifyUser
 * builds lazily. Nothing goes to the server until the save view is pressed. While the picker is
 * open, a value animator scrolls the root view so the tapped row stays above the popup, and it
 * scrolls back when the popup is dismissed. A successful save posts two EventBus events and
 * reloads the user.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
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
import com.cyvaza.qiuai.ui.dialog.DialogFragmentModifyNickName;
import com.cyvaza.qiuai.util.AppUtil;
import com.cyvaza.qiuai.util.DensityUtil;
import com.cyvaza.qiuai.util.JsonUtil;
import com.zenderex.base.Monster;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**编辑基本信息
 */
public class InfoBasicFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.rl_name)//昵称
            RelativeLayout rlName;
    @Bind(R.id.rl_age)//年龄
            RelativeLayout rlAge;
    @Bind(R.id.rl_height)//身高
            RelativeLayout rlHeight;
    @Bind(R.id.rl_weight)//体重
            RelativeLayout rlWeight;
    @Bind(R.id.rl_blood_type)//血型
            RelativeLayout rlBloodType;
    @Bind(R.id.rl_location)//籍贯
            RelativeLayout rlLocation;
    @Bind(R.id.tv_save)
    TextView tvSava;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.tv_blood_type)
    TextView tvBloodType;
    @Bind(R.id.tv_location)
    TextView tvLocation;

    /**
     * Besides holding the layout, rootView anchors the popup and is the view the animator scrolls.
     */
    private View rootView;

    /**
     * Taken once in onCreateView and never reassigned; rows are filled and picker positions chosen
     * from it, and after a save only the nickname text is refreshed, through initUserInfo.
     */
    private User user;

    private ProfileManager profileManager;

    /**
     * Null until the first edit, which creates it. The save handler treats null as meaning nothing
     * has changed.
     */
    private HttpRequestModifyUser httpRequestModifyUser;//提交修改的基本信息

    /**
     * One popup is reused by every picker row, and its dismiss listener is set only once, in
     * initView.
     */
    public OptionsPopupWindow optionsPopupWindow;


    /**
     * remainderDistance is the pixel distance still to scroll, recordDistance is the whole pixels
     * already scrolled, and moveDistance is the signed target: positive scrolls content up on
     * open, negative scrolls it back on dismiss.
     */
    float remainderDistance;//剩余的移动距离
    int recordDistance = 0;//已经移动的距离
    private float moveDistance;//移动的距离

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_info_basic, container, false);
        // Binding must precede initView, which writes to the bound views; user and profileManager
        // are set first for the same reason.
        ButterKnife.bind(this, rootView);
        user = UserManager.getCurrentUser();
        profileManager = ProfileManager.getInstance();
        initView();
        return rootView;
    }


    private void initView() {
        // MyTypeEvaluator returns the fraction itself, so the animated value runs from 0 to 1 over
        // 300 ms whatever the given start and end are.
        valueAnimator = ValueAnimator.ofObject(new MyTypeEvaluator(), 0f, 1f);
        valueAnimator.setDuration(300);
        /*使用属性动画，上推效果*/
        /*确定属性变化的具体数值，并使用已知数值进行动画变化，根据百分比计算属性值*/
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float animatedValue = (Float) animation.getAnimatedValue();
                // Each frame moves a share of what remains, not of the total: with 300 px left and
                // a value of 0.5, 150 px is scrolled and 150 px stays. The int cast drops
                // fractions every frame, so recordDistance can end short of moveDistance.
                float moveSubsection = remainderDistance * animatedValue;
                remainderDistance -= moveSubsection;
                recordDistance += (int) moveSubsection;
                rootView.scrollBy(0, (int) moveSubsection);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Reset at every start so the same animator can run forward on open and, with
                // moveDistance negated, backward on dismiss.
                remainderDistance = moveDistance;
                recordDistance = 0;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Makes up the pixels lost to truncation: if moveDistance is 303 and 298 were
                // recorded, one scrollBy(0, 5) lands on the target. Comparing absolute values lets
                // the negative return run use the same check.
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

        /*点开完框后回到之前的移动状态*/
        optionsPopupWindow = new OptionsPopupWindow(getActivity());

        optionsPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only a run that scrolled up is undone; negating the distance makes the next run
                // scroll down by the same amount. The value stays negative until showSelectDialog
                // recomputes it, so another dismiss does not scroll again.
                if (moveDistance > 0) {
                    moveDistance = -moveDistance;
                    valueAnimator.start();
                }
            }
        });


        tvNickname.setText(user.getNickName());
        tvAge.setText(user.getAge() + "岁");
        tvHeight.setText(user.getwHeight() + "cm");
        // Height is shown with a cm suffix, while weight and blood type are stored as codes and
        // turned into display text through profile data types 2 and 3.
        tvWeight.setText(profileManager.getProfileDataByCode(2, user.getwWeight()));
        String blood = profileManager.getProfileDataByCode(3, user.getwBloodType());
        tvBloodType.setText(blood);

        tvLocation.setText(user.getProvince() + " " + user.getCity());

        tvSava.setSelected(true);
        // Sends the accumulated request if any edit has been made, otherwise shows a toast. The
        // field stays set after sending, so later presses send the request again.
        tvSava.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (httpRequestModifyUser != null) {
                    HttpManager.sendHttpRequest(httpRequestModifyUser);
                } else {
                    Toast.makeText(getActivity(), "您没有更改信息", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    /**
     * The ViewBinder wires the six rows to this method; each case opens the editor for its row,
     * seeded with the user's current value.
     */
    @OnClick({R.id.rl_name, R.id.rl_age, R.id.rl_height, R.id.rl_weight, R.id.rl_blood_type, R.id.rl_location})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_name://昵称
                DialogFragmentModifyNickName dialogModifyNickName = new DialogFragmentModifyNickName();
                dialogModifyNickName.setConfirmListener(new DialogFragmentModifyNickName.ConfirmListener() {
                    @Override
                    public void confirm(String content) {
                        requestModifyUser("nickname", content);
                        // The row text changes at once, but the new nickname reaches the server
                        // only when save is pressed.
                        tvNickname.setText(content);
                    }
                });
                dialogModifyNickName.setNickName(user.getNickName());
                dialogModifyNickName.show(getActivity().getSupportFragmentManager(), "");
                break;

            case R.id.rl_age://年龄

                ArrayList<String> items = profileManager.getOtherPartyAgeitems();

                // The list index is the age minus 18, clamped at 0, so age 25 selects index 7 and
                // any age under 18 selects the first item. A negative age opens nothing; only this
                // picker wheel is cyclic.
                if (user.getAge() >= 0) {
                    showSelectDialog(rlAge, true, Math.max(user.getAge() - 18, 0), R.string.modify_info_age_title, PROFILE_AGE, items);
                }

                break;
            case R.id.rl_height://身高
                ArrayList<String> heightItems = (ArrayList<String>) profileManager.getNewProfileDataList();
                // position here is the shared field; it is the list index matching the user's
                // stored height.
                position = profileManager.getProfileDataIndexByCode(1, user.getwHeight());
                showSelectDialog(rlHeight, false, position, R.string.modify_info_height_title, 1, heightItems);

                break;
            case R.id.rl_weight://体重
                position = profileManager.getProfileDataIndexByCode(2, user.getwWeight());
                ArrayList<String> weightItems = (ArrayList<String>) profileManager.getProfileDataList(2);
                showSelectDialog(rlWeight, false, position, R.string.modify_info_weight_title, 2, weightItems);
                break;
            case R.id.rl_blood_type://血型
                position = profileManager.getProfileDataIndexByCode(3, user.getwBloodType());
                ArrayList<String> bloodTypeItems = (ArrayList<String>) profileManager.getProfileDataList(3);
                showSelectDialog(rlBloodType, false, position, R.string.modify_info_blood_type_title, 3, bloodTypeItems);

                break;
            case R.id.rl_location://城市
                ArrayList<ArrayList<String>> strCities = profileManager.getStrCities();
                ArrayList<String> strProvinces = profileManager.getStrProvinces();

                int provincePosition = profileManager.getProvinceIndexById(user.getProvinceCode());
                // The city index is found within the user's province, to match the second column
                // that the province selects.
                int cityPosition = profileManager.getCityIndexById(user.getProvinceCode(), user.getCityCode());
                showSelectDialog(rlLocation, false, provincePosition, cityPosition,
                        R.string.modify_info_city_title, PROFILE_CITY, strProvinces, strCities);

                break;
        }
    }


    private void requestModifyUser(String key, String value) {
        // One-pair form; the null second pair is skipped by the emptiness check below.
        requestModifyUser(key, value, null, null);
    }

    private void requestModifyUser(String key, String value, String key2, String value2) {
        // The request and its listener are created once and reused. Each call only adds
        // parameters, so several edits made before saving travel in one request.
        if (httpRequestModifyUser == null) {
            httpRequestModifyUser = new HttpRequestModifyUser(Monster.mContext, new OnHttpDataResponseListener() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                }

                @Override
                public void onResponse(Object resultJson) {
                    try {

                        // Status 1 means success; any other status shows the server's statusDetail
                        // text. A JSON parse failure is only printed, with no toast.
                        JSONObject obj = new JSONObject((String) resultJson);

                        int status = JsonUtil.getInt("status", obj);

                        if (1 == status) {

                            Toast.makeText(Monster.mContext, R.string.modify_info_success, Toast.LENGTH_SHORT).show();
                            // Two tagged events with empty payloads tell other subscribers that
                            // the user changed; the current user is then fetched again.
                            EventBus.getDefault().post("", "userUpdate");
                            EventBus.getDefault().post("", "CompleteActivity.update");

                            requestCurrentUserInfo();

                        } else {
                            String statusDetail = JsonUtil.getString("statusDetail", obj);
                            Toast.makeText(Monster.mContext, statusDetail, Toast.LENGTH_SHORT).show();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onStart() {
                    // The loading dialog stays up from the start of the request until onFinish
                    // dismisses it.
                    loadingDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                }

                @Override
                public void onFinish() {
                    loadingDialogFragment.dismiss();
                }
            });

        }

        httpRequestModifyUser.addParams(key, value);
        // The second pair is added only when both its key and value are non-empty.
        if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
            httpRequestModifyUser.addParams(key2, value2);
        }

    }


    private void requestCurrentUserInfo() {
        HttpRequestCurrentUserInfo httpRequestCurrentUserInfo = new HttpRequestCurrentUserInfo(Monster.mContext, new OnHttpDataResponseListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {

            }

            @Override
            public void onResponse(Object result) {
                // The result is read as a Boolean success flag, and on true the refreshed user is
                // shown.
                boolean status = (Boolean) result;
                if (status) {
                    initUserInfo();
                }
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

    private void initUserInfo() {
        // Reads the user again from UserManager rather than the user field, and refreshes only the
        // nickname row.
        User currentUser = UserManager.getCurrentUser();
        tvNickname.setText(currentUser.getNickName());
    }


    private ValueAnimator valueAnimator;
    /**
     * Negative type codes mark the picker kinds handled only here; the positive codes 1, 2 and 3
     * are passed to ProfileManager and used for height, weight and blood type.
     */
    private static final int PROFILE_AGE = -1;
    private static final int PROFILE_CITY = -2;
    private static final int PROFILE_OTHER_PARTY_AGE = -3;
    /**
     * A scratch index shared by the onClick cases; showSelectDialog's position parameter shadows
     * it.
     */
    private int position;

    private void showSelectDialog(View view, boolean cyclic, int position,
                                  int title, final int type, final ArrayList<String> items1) {
        // The callers of this form pass types that take the one-column branch, so position2 and
        // the second list go unused.
        showSelectDialog(view, cyclic, position, -1, title, type, items1, null);
    }

    private void showSelectDialog(final View view, boolean cyclic, int position, int position2,
                                  int title, final int type,
                                  final ArrayList<String> items1, final ArrayList<ArrayList<String>> items2) {

        // City and other-party age use two linked columns, where items2.get(i) holds the second
        // column for the i-th first item. Every other type gets one column.
        if (type == PROFILE_CITY || type == PROFILE_OTHER_PARTY_AGE) {
            optionsPopupWindow.setPicker(items1, items2, true);
            optionsPopupWindow.setSelectOptions(position, position2);
        } else {
            optionsPopupWindow.setPicker(items1);
            optionsPopupWindow.setSelectOptions(position);
        }

        optionsPopupWindow.setCyclic(cyclic);
        optionsPopupWindow.setTitle(title);

        // The listener is replaced on every call, so a selection always applies to the row opened
        // last.
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (PROFILE_AGE == type) {//确定用户的年龄
                    setUserInfo(type, (String) items1.get(options1), (String) items1.get(options1));

                } else if (PROFILE_CITY == type) {//确定用户的城市
                    ProfileManager.Province province = (ProfileManager.Province) profileManager.getProvinces().get(options1);
                    ProfileManager.City city = (ProfileManager.City) profileManager.getCitiesByParentId(province.getId()).get(option2);
                    // The second index is taken within the chosen province's cities. With province
                    // id 11 and city id 1101 the code becomes "11-1101", which setUserInfo splits
                    // on "-".
                    setUserInfo(type, province.getName() + " - " + city.getName(), province.getId() + "-" + city.getId());

                } else if (PROFILE_OTHER_PARTY_AGE == type) {
                    String minAge = (String) profileManager.getOtherPartyAgeitems().get(options1);
                    String maxAge = (String) ((ArrayList) profileManager.getMaxAgeLists().get(options1)).get(option2);

                    setUserInfo(type, minAge + " - " + maxAge + getString(R.string.mine_year_of_age),
                            minAge + "-" + maxAge);

                } else if (1 == type) {
                    // Height sends the chosen text itself as its value; the weight and blood type
                    // branch below sends the code looked up by index instead.
                    setUserInfo(type, (String) items1.get(options1), (String) items1.get(options1));
                } else {
                    String code = profileManager.getProfileDataCodeByIndex(type, options1);
                    setUserInfo(type, (String) items1.get(options1), code);
                }
            }
        });

        // When the popup is already open, only its data and listener change; it is not shown again
        // and no scroll happens.
        if (!optionsPopupWindow.isShowing()) {
            optionsPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
            int[] pos = new int[2];
            view.getLocationOnScreen(pos);

            // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural height.
            optionsPopupWindow.getContentView().measure(0, 0);

            int popupWindowHeight = optionsPopupWindow.getContentView().getMeasuredHeight();

            Logger.i("--popupWindowHeight-- " + popupWindowHeight);
            // This is how far the popup overlaps the space below the tapped row. With a 600 px
            // popup, a 1920 px screen, the row top at 1500, a row height of 120 and 1 dp as 3 px,
            // the free space is 297 px, so the view scrolls up 303 px. A result of zero or less
            // means the row already clears the popup.
            moveDistance = popupWindowHeight - (AppUtil.getScreenHeight(Monster.mContext) - pos[1] - view.getHeight() - DensityUtil.dip2px(Monster.mContext, 1));

            if (moveDistance > 0) {
                valueAnimator.start();
            }
        }
    }

    /*设置用户的信息*/
    private void setUserInfo(int type, String content, String code) {
        switch (type) {

            case PROFILE_AGE:
                tvAge.setText(content);
                // The age goes under wUage, sent as the chosen item text.
                requestModifyUser("wUage", code);
                break;
            case PROFILE_CITY:
                tvLocation.setText(content);
                String[] location = code.split("-");
                // location[0] is the province id and location[1] is the city id, from the code
                // built in the picker listener.
                requestModifyUser("province", location[0], "city", location[1]);
                break;
            case 1:
                // The stored height text has no unit, so cm is appended only for display.
                tvHeight.setText(content + "cm");
                requestModifyUser("height", content);
                break;
            case 2:
                tvWeight.setText(content);
                requestModifyUser("weight", code);
                break;
            case 3:
                tvBloodType.setText(content);
                requestModifyUser("bloodType", code);
                break;

            default:
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the view is torn down.
        ButterKnife.unbind(this);
    }

    /**
     * Ignores the start and end values; the update listener uses the returned fraction as the
     * share of the remaining distance to scroll.
     */
    class MyTypeEvaluator implements TypeEvaluator<Float> {

        @Override
        public Float evaluate(float fraction, Float startValue, Float endValue) {
            return fraction;
        }
    }
}
