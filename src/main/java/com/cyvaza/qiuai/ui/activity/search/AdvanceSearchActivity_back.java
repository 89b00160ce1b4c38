/*
 * Three-criterion search screen covering age, location and income, which acts as its own click
 * listener. onCreate binds the views and routes three rows and the commit text to onClick. A row
 * click sets searchType and opens the option picker, whose listener is given this activity and the
 * option list. Commit puts the four criteria in a result intent and finishes.
 */
package com.cyvaza.qiuai.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.ProfileData;
import com.cyvaza.qiuai.ui.activity.BaseActivity;

import java.util.ArrayList;

/**
 * Binds twelve fixed views. All of those ids must exist in activity_advance_search_back, or
 * ButterKnife.bind throws.
 */
public class AdvanceSearchActivity_back extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initViews and null until then, so onBackPressed and showOptionPicker need
     * initViews to have run.
     */
    private com.bigkoo.pickerview.OptionsPopupWindow picker;
    /**
     * Set in onClick before the picker opens: 1 for age, 2 for location, 3 for income.
     */
    int searchType;
    /**
     * Each criterion starts as "-1" and is put in the result unchanged unless something assigns
     * it.
     */
    String ageMin = "-1";
    String ageMax = "-1";
    String city = "-1";
    String income = "-1";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_reload)
    ImageView ivReload;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.tv_age_search)
    TextView tvAge;
    @Bind(R.id.tv_location_search)
    TextView tvLocation;
    @Bind(R.id.tv_income_search)
    TextView tvIncome;
    @Bind(R.id.tv_commit_search)
    TextView tvCommitSearch;

    @Bind(R.id.rl_age)
    RelativeLayout rlAge;
    @Bind(R.id.rl_location)
    RelativeLayout rlLocation;
    @Bind(R.id.rl_income)
    RelativeLayout rlIncome;

    /**
     * Uses two linked columns when secondOptions is non-null, otherwise one. The searchType
     * parameter is a string resource id used as the picker title, not the field.
     */
    private void showOptionPicker(ArrayList primaryOptions, ArrayList secondOptions, boolean cyclic, int searchType) {
        if (secondOptions != null) {
            picker.setPicker(primaryOptions, secondOptions, true);
        } else {
            picker.setPicker(primaryOptions);
        }
        // Each opening starts at the first entry, and a fresh listener is built with this call's
        // option list.
        picker.setSelectOptions(0);
        picker.setCyclic(cyclic);
        picker.setTitle(searchType);
        picker.setOnoptionsSelectListener(new AdvanceSearchBackPickerListener(this, primaryOptions));
        picker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    protected void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setText(R.string.search);
        ivReload.setVisibility(View.GONE);
        // All four views send clicks to onClick, which tells them apart by view id.
        rlAge.setOnClickListener(this);
        rlLocation.setOnClickListener(this);
        rlIncome.setOnClickListener(this);
        tvCommitSearch.setOnClickListener(this);
        picker = new com.bigkoo.pickerview.OptionsPopupWindow(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open picker first and leaves the screen only when none is showing.
        if (picker.isShowing()) {
            picker.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_search_back);
        // bind must follow setContentView, and initViews must follow bind, since it reads the
        // bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_age:
                searchType = 1;
                // Age uses two linked, non-cyclic columns taken from ProfileData on every click.
                showOptionPicker(ProfileData.getInstance().getAges(), ProfileData.getInstance().getAgeRanges(), false, R.string.search_age);
                break;
            case R.id.rl_location:
                searchType = 2;
                showOptionPicker(ProfileData.getInstance().getCityNames(), ProfileData.getInstance().getCityLists(), false, R.string.search_location);
                break;
            case R.id.rl_income:
                searchType = 3;
                // Income has a single column: secondOptions is null, so the one-list setPicker is
                // used.
                showOptionPicker((ArrayList) ProfileData.getInstance().getNames(12), null, false, R.string.search_income);
                break;
            case R.id.tv_commit_search:
                Intent data = new Intent();
                data.putExtra("ageMin", ageMin);
                data.putExtra("ageMax", ageMax);
                data.putExtra("city", city);
                data.putExtra("income", income);
                // The result code is RESULT_CANCELED even though data is attached, so the caller
                // has to read the extras without checking for RESULT_OK.
                setResult(RESULT_CANCELED, data);
                finish();
                break;
        }
    }
}
