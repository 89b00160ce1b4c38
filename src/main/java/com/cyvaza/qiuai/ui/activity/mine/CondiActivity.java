/*
 * Lets the user view and change four match conditions (age range, height, education and income),
 * shown as rows of a list and saved to the server. On create it fetches the current user's info
 * and, on success, writes each saved condition into its row. Tapping a row opens one shared
 * options picker filled with that row's choices, and the row index is kept in type so the picker's
 * callback knows which row and which value field to update. The save button sends the picked age
 * bounds and codes in one modify request and closes the screen when the server reports success.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPopupWindow;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.ProfileManager;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestCurrentUserInfo;
import com.cyvaza.qiuai.net.http.request.HttpRequestModifyUser;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.BaseRecyclerViewAdapter;
import com.cyvaza.qiuai.ui.adapter.CondiAdapter;
import com.cyvaza.qiuai.ui.dialog.LoadingDialogFragment;
import com.cyvaza.qiuai.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class CondiActivity extends BaseActivity {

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

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.tv_save)
    TextView tvSave;

    private OptionsPopupWindow optionsPopupWindow;
    private ArrayList<String> heighList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Row index of the picker last opened (0 age, 1 height, 2 education, 3 income), read by the
     * picker's select callback.
     */
    private int type;
    /**
     * ageMin and ageMax hold picked values as listed in the age pickers, while heightCode, eduCode
     * and codeIncome hold ProfileManager codes; requestModifyUser sends all five.
     */
    private String ageMin;
    private String ageMax;
    private String heightCode;
    private ArrayList<String> eduList;
    private ArrayList<String> incomeList;
    private String codeIncome;
    private String codeCity;
    private String eduCode;
    private CondiAdapter adapter;
    private ProfileManager profileManager;

    /**
     * The choice lists are read before initView so the row click handler has them, and the loading
     * dialog is created before the request because the request's onStart shows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condi);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        heighList = ProfileManager.getInstance().getHeigh();
        eduList = ProfileManager.getInstance().getEdu();
        // Income choices come from profile category 4, the same category used to turn income codes
        // into text and back in initUserInfo and the picker callback.
        incomeList = (ArrayList<String>) ProfileManager.getInstance().getProfileDataList(4);
        profileManager = ProfileManager.getInstance();

        loadingDialogFragment = new LoadingDialogFragment();

        initView();
        requestCurrentUserInfo();

    }

    /**
     * The response object is cast to Boolean. Only true fills the rows from the user held by
     * UserManager; false leaves the rows unchanged.
     */
    private void requestCurrentUserInfo() {
        HttpRequestCurrentUserInfo httpRequestCurrentUserInfo = new HttpRequestCurrentUserInfo(
                mContext, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                boolean status = (Boolean) result;
                if (status) {
                    initUserInfo();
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
        HttpManager.sendHttpRequest(httpRequestCurrentUserInfo);
    }

    /**
     * Walks every row the adapter reports and writes the saved condition into the row's
     * tv_search_cond view, found through the layout manager by position, so every row must already
     * be laid out. Rows 1 to 3 turn a stored code into text through ProfileManager categories 1, 0
     * and 4, and fall back to a fixed text when the lookup gives an empty result.
     */
    private void initUserInfo() {
        User currentUser = UserManager.getCurrentUser();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TextView tvCond = (TextView) (linearLayoutManager.findViewByPosition(i).findViewById(R.id.tv_search_cond));
            tvCond.setTextColor(Color.parseColor("#333333"));
            switch (i) {
                case 0:
                    // Shows the raw min and max joined by a bare hyphen, without the spaces and
                    // age suffix that the picker callback adds.
                    tvCond.setText(currentUser.getwQAgeMin() + "-" + currentUser.getwQAgeMax());
                    break;
                case 1:
                    String height = profileManager.getProfileDataByCode(1, currentUser.getwQHeight());
                    if (TextUtils.isEmpty(height)) {
                        tvCond.setText("不限");
                    } else {
                        tvCond.setText(height);
                    }
                    break;
                case 2:
                    String edu = profileManager.getProfileDataByCode(0, currentUser.getwQEducation());
                    if (TextUtils.isEmpty(edu)) {
                        tvCond.setText("不限");
                    } else {
                        tvCond.setText(edu);
                    }
                    break;
                case 3:
                    String revenue = profileManager.getProfileDataByCode(4, currentUser.getwLoverRevenue());
                    if (TextUtils.isEmpty(revenue)) {
                        tvCond.setText("不限");
                    } else {
                        tvCond.setText(revenue);
                    }
                    break;
            }
        }
    }

    protected void initView() {
        setSupportActionBar(toolbar);
        // The action bar's own title is blanked because the screen title is shown in tvTitle
        // instead.
        getSupportActionBar().setTitle("");
        tvTitle.setText("征友条件");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        optionsPopupWindow = new OptionsPopupWindow(this);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CondiAdapter(this);
        recyclerView.setAdapter(adapter);
        // Position chooses both the choice list and the picker title. Row 0 opens a two-level age
        // picker whose second level lists the allowed max ages for each min age; rows 1 to 3 open
        // a single list.
        adapter.setOnItemClickLitener(new BaseRecyclerViewAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case 0:
                        showSelectDialog(ProfileManager.getInstance().getOtherPartyAgeitems(),
                                ProfileManager.getInstance().getMaxAgeLists(), false, R.string.search_age);
                        break;
                    case 1:
                        showSelectDialog(heighList, null, false, R.string.search_height);
                        break;
                    case 2:
                        showSelectDialog(eduList, null, false, R.string.search_edu);
                        break;
                    case 3:
                        showSelectDialog(incomeList, null, false, R.string.search_income);
                        break;

                }
                // type is set after the picker opens, but the callback reads it only when the user
                // confirms a choice, and by then it holds the tapped row.
                type = position;
            }
        });

        tvSave.setSelected(true);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestModifyUser();
            }
        });
    }

    /**
     * Loads items into the shared picker, adding secondItems as a linked second column when given.
     * It starts on the first entry and replaces the select listener, so only the latest call's
     * listener stays active. The shown callers always pass cyclic as false.
     */
    private void showSelectDialog(final ArrayList<String> items,
                                  ArrayList<ArrayList<String>> secondItems,
                                  boolean cyclic,
                                  int title) {

        if (secondItems != null) {
            optionsPopupWindow.setPicker(items, secondItems, true);
        } else {
            optionsPopupWindow.setPicker(items);
        }
        optionsPopupWindow.setSelectOptions(0);
        optionsPopupWindow.setCyclic(cyclic);
        optionsPopupWindow.setTitle(title);
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Each branch maps the chosen index to a code through a ProfileManager list
                // parallel to the shown items, then writes the chosen text into that row. For
                // example, picking index 2 on the height row sets heightCode to
                // getHeightCode().get(2) and shows items.get(2).
                switch (type) {
                    case 0:
                        TextView tvCond = (TextView) (linearLayoutManager.findViewByPosition(0).findViewById(R.id.tv_search_cond));
                        tvCond.setTextColor(Color.parseColor("#333333"));
                        // Age uses both indices: options1 picks the min age and option2 picks
                        // within the max ages listed for that min. For example, options1 = 0 and
                        // option2 = 3 take the fourth max age offered for the first min age.
                        ageMin = ProfileManager.getInstance().getOtherPartyAgeitems().get(options1);
                        ageMax = ProfileManager.getInstance().getMaxAgeLists().get(options1).get(option2);
                        tvCond.setText(ageMin + " - " + ageMax + getString(R.string.mine_year_of_age));
                        break;
                    case 1:
                        TextView tvCond1 = (TextView) (linearLayoutManager.findViewByPosition(1).findViewById(R.id.tv_search_cond));
                        tvCond1.setTextColor(Color.parseColor("#333333"));
                        heightCode = ProfileManager.getInstance().getHeightCode().get(options1);
                        tvCond1.setText(items.get(options1));
                        break;
                    case 2:
                        TextView tvCond2 = (TextView) (linearLayoutManager.findViewByPosition(2).findViewById(R.id.tv_search_cond));
                        tvCond2.setTextColor(Color.parseColor("#333333"));
                        eduCode = ProfileManager.getInstance().getEduCode().get(options1);
                        tvCond2.setText(items.get(options1));
                        break;
                    case 3:
                        TextView tvCond3 = (TextView) (linearLayoutManager.findViewByPosition(3).findViewById(R.id.tv_search_cond));
                        tvCond3.setTextColor(Color.parseColor("#333333"));
                        codeIncome = ProfileManager.getInstance().getProfileDataCodeByIndex(4, options1);
                        tvCond3.setText(items.get(options1));
                        break;
                }
            }
        });
        optionsPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Back closes an open picker first, so a second back is needed to leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (optionsPopupWindow.isShowing()) {
            optionsPopupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The reply is parsed as a JSON string. Status 1 shows the success toast and closes the
     * screen; any other status shows the server's statusDetail text; a parse failure only prints
     * its stack trace.
     */
    private void requestModifyUser() {
        HttpRequestModifyUser httpRequestModifyUser =
                new HttpRequestModifyUser(mContext, new OnHttpDataResponseListener() {
                    @Override
                    public void onResponse(Object result) {
                        try {
                            JSONObject obj = new JSONObject((String) result);
                            int status = JsonUtil.getInt("status", obj);
                            if (1 == status) {
                                Toast.makeText(mContext, R.string.modify_info_success, Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                String statusDetail = JsonUtil.getString("statusDetail", obj);
                                Toast.makeText(mContext, statusDetail, Toast.LENGTH_SHORT).show();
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
                        loadingDialogFragment.show(getSupportFragmentManager(), "");
                    }

                    @Override
                    public void onFinish() {
                        loadingDialogFragment.dismiss();
                    }
                });
        // Each parameter carries the latest picker selection for its row, sent as age values and
        // profile codes rather than display text.
        httpRequestModifyUser.addParams("wQAgeMin", ageMin);
        httpRequestModifyUser.addParams("wQAgeMax", ageMax);
        httpRequestModifyUser.addParams("loverHeight", heightCode);
        httpRequestModifyUser.addParams("qEducation", eduCode);
        httpRequestModifyUser.addParams("loverRevenue", codeIncome);
        HttpManager.sendHttpRequest(httpRequestModifyUser);
    }

    /**
     * Unregisters from the event bus, pairing the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
