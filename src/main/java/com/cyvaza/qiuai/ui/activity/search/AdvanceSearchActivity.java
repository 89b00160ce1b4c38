/*
 * Advanced-search screen: a list of criteria, each opening a bottom option picker, plus a footer
 * that returns the criteria to the caller. onCreate binds the views, loads five option lists from
 * ProfileData once, then builds the list. A row tap sets searchType and calls showOptionPicker,
 * which attaches a picker listener given this activity and the same option list. Every criterion
 * starts at "-1", and the footer listener sends each string field back as it stands at commit
 * time.
 */
package com.cyvaza.qiuai.ui.activity.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.ProfileData;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.AdvanceSearchAdapter;

import java.util.ArrayList;

public class AdvanceSearchActivity extends BaseActivity {

    private com.bigkoo.pickerview.OptionsPopupWindow picker;
    /**
     * Tells which criterion the open picker belongs to. The item click listener sets it before
     * each showOptionPicker call, using codes 1 to 13.
     */
    int searchType;

    /**
     * Each criterion field starts as "-1" and goes into the result unchanged unless something
     * assigns it.
     */
    String ageMin = "-1";
    String ageMax = "-1";
    String city = "-1";
    String income = "-1";

    String height = "-1";
    String weight = "-1";
    String bloodType = "-1";
    String education = "-1";

    String work = "-1";
    String character = "-1";
    String house = "-1";
    String child = "-1";
    String marry = "-1";
    String auto = "-1";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_reload)
    ImageView ivReload;
    @Bind(R.id.rv_search)
    RecyclerView mRecyclerView;
    private AdvanceSearchAdapter searchAdapter;

    LinearLayoutManager layoutManager;
    /**
     * Raw option lists filled once in onCreate and reused by the item click listener each time
     * those pickers open.
     */
    ArrayList heightOptions;
    ArrayList weightOptions;
    ArrayList bloodTypeOptions;
    ArrayList educationOptions;
    ArrayList incomeOptions;

    /**
     * Shows two linked columns when secondOptions is non-null, otherwise one column. The
     * searchType parameter receives a string resource id used as the picker title. It is separate
     * from the searchType field.
     */
    final void showOptionPicker(ArrayList primaryOptions, ArrayList secondOptions, boolean cyclic, int searchType) {
        if (secondOptions != null) {
            picker.setPicker(primaryOptions, secondOptions, true);
        } else {
            picker.setPicker(primaryOptions);
        }
        // The selection is reset to the first entry each time, so no earlier choice carries over.
        picker.setSelectOptions(0);
        picker.setCyclic(cyclic);
        picker.setTitle(searchType);
        // A new listener is attached on every call, so it holds the option list of the picker now
        // showing.
        picker.setOnoptionsSelectListener(new AdvanceSearchPickerListener(this, primaryOptions));
        picker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Must run after ButterKnife.bind, because it uses the bound views.
     */
    protected void initViews() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setText(R.string.search);
        ivReload.setVisibility(View.GONE);
        // The picker is created only here, so showOptionPicker and onBackPressed depend on
        // initViews having run.
        picker = new com.bigkoo.pickerview.OptionsPopupWindow(this);

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        searchAdapter = new AdvanceSearchAdapter(this);
        // wrap the adapter so a footer view can be attached to the list
        com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter wrapperAdapter = new com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter(searchAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        // The footer is inflated with no parent and acts as the commit button for the whole
        // search.
        View footer = View.inflate(this, R.layout.item_advance_footer, null);
        footer.setOnClickListener(new SearchCommitListener(this));
        com.cundong.recyclerview.RecyclerViewUtils.setFooterView(mRecyclerView, footer);

        // Row taps go through the inner adapter's listener, not the wrapper's.
        searchAdapter.setOnItemClickListener(new SearchItemClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open picker. Only a press with no picker showing leaves the screen.
        if (picker.isShowing()) {
            picker.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_search);
        ButterKnife.bind(this);

        heightOptions = ProfileData.getInstance().getHeightNames();
        weightOptions = ProfileData.getInstance().getWeights();
        bloodTypeOptions = ProfileData.getInstance().getBloodTypes();
        educationOptions = ProfileData.getInstance().getEducations();
        // getNames returns a list that is cast to ArrayList. The cast fails if it returns another
        // List type.
        incomeOptions = (ArrayList) ProfileData.getInstance().getNames(12);

        // initViews runs last so the option lists are already loaded before any row can be tapped.
        initViews();
    }
}
