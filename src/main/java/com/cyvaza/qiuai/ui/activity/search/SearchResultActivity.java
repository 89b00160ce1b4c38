/*
 * Shows the paged list of profiles that match the search filters passed in the launching Intent.
 * onCreate reads each filter extra over a "-1" default, sets up the toolbar and the recycler view,
 * then requests page one with the loading dialog shown. Each response parses the pagination total
 * and the result array, appends the entries to the shared dataList, and switches between the list
 * and the no-result panel. Scrolling to the end advances page after a one-second delay and
 * requests the next page unless page passes totalPage. A failed load-more request steps page back.
 */
package com.cyvaza.qiuai.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestSearchLove;
import com.cyvaza.qiuai.ui.activity.BaseActivity;
import com.cyvaza.qiuai.ui.adapter.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    @Bind(R.id.xrecycleview)
    XRecyclerView mRecyclerView;

    @Bind(R.id.ll_no_result)
    LinearLayout llNoResult;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private SearchAdapter adapter;
    private List<HomeData> dataList;
    /**
     * Page count from the latest parsed response's pagination. It stays 0 until the first
     * successful parse, and onLoadMore compares the incremented page against it.
     */
    private int totalPage;

    /**
     * Filter values sent to the server. Each keeps "-1" unless onCreate finds a non-empty extra
     * for it, so a missing or empty extra sends "-1".
     */
    private String ageMin = "-1";
    private String city = "-1";
    private String income = "-1";
    private String ageMax = "-1";
    private String heightCode = "-1";
    private String weightCode = "-1";
    private String bloadCode = "-1";
    private String workCode = "-1";
    private String charCode = "-1";
    private String houseCode = "-1";
    private String autoCode = "-1";
    private String childCode = "-1";
    private String marryCode = "-1";
    private String educode = "-1";
    /**
     * Page number sent as pageno. It starts at 1, is raised by onLoadMore before each further
     * request, and is lowered again when that request fails.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);

        dataList = new ArrayList<HomeData>();
        Intent intent = getIntent();

        // TextUtils.isEmpty treats both null and "" as empty, so only extras with text replace the
        // defaults. Extra keys differ from field names: for example, "height" fills heightCode and
        // "character" fills charCode.
        if (!TextUtils.isEmpty(intent.getStringExtra("ageMin"))) {
            ageMin = intent.getStringExtra("ageMin");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("ageMax"))) {
            ageMax = intent.getStringExtra("ageMax");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("city"))) {
            city = intent.getStringExtra("city");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("income"))) {
            income = intent.getStringExtra("income");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("height"))) {
            heightCode = intent.getStringExtra("height");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("weight"))) {
            weightCode = intent.getStringExtra("weight");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("bload"))) {
            bloadCode = intent.getStringExtra("bload");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("work"))) {
            workCode = intent.getStringExtra("work");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("character"))) {
            charCode = intent.getStringExtra("character");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("house"))) {
            houseCode = intent.getStringExtra("house");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("auto"))) {
            autoCode = intent.getStringExtra("auto");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("child"))) {
            childCode = intent.getStringExtra("child");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("marry"))) {
            marryCode = intent.getStringExtra("marry");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("education"))) {
            educode = intent.getStringExtra("education");
        }
        initView();
        // Runs after initView because the response callback uses adapter and the recycler view.
        // false marks the first-page request, so the loading dialog is shown.
        requestSearchLoveData(ageMin, ageMax, city, income, false);
    }

    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvTitle.setText("搜索结果");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRecyclerView.setArrowImageView(R.drawable.arrow_down);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only load-more at the end of the list is used. Pull-to-refresh is off, so onRefresh
        // stays empty.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Worked example: with totalPage 3, successive load-more events request
                        // pages 2 and 3. The next event makes page 4, which exceeds totalPage, so
                        // the list is marked as having no more and no request is sent.
                        page++;
                        if (page > totalPage) {
                            mRecyclerView.setNoMore(true);
                        } else {
                            requestSearchLoveData(ageMin, ageMax, city, income, true);
                        }
                    }
                }, 1000);
            }
        });
        adapter = new SearchAdapter(this, dataList);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds and sends one search request for the current page. The four string parameters are the
     * same-named fields in both calls, while the other filters are read from the fields directly.
     * isLoadMore decides whether the loading dialog is used and whether a failure rolls page back.
     */
    private void requestSearchLoveData(String ageMin, String ageMax, String city, String income, final boolean isLoadMore) {
        final HttpRequestSearchLove httpRequestSearchLove = new HttpRequestSearchLove(this, new OnHttpDataResponseListener() {
            @Override
            public void onResponse(Object result) {
                // A null result shows the parse-error text, and a String result is shown as a
                // toast as it stands. Any other result is cast to JSONObject.
                if (result != null) {
                    if (result instanceof String) {
                        Toast.makeText(SearchResultActivity.this, (String) result, Toast.LENGTH_SHORT).show();
                    } else {

                        // The data value is parsed again as JSON. pagination.totalPage becomes
                        // totalPage through Integer.parseInt, and result holds the array of
                        // entries for this page.
                        String data = ((JSONObject) result).getString("data");

                        JSONObject dateObj = JSON.parseObject(data);
                        String pagination = dateObj.getString("pagination");
                        JSONObject pageObject = JSON.parseObject(pagination);
                        totalPage = Integer.parseInt(pageObject.getString("totalPage"));

                        String str = dateObj.getString("result");

                        // Requiring a length above 2 rejects an empty JSON array, since "[]" is
                        // two characters. In that case the no-result panel replaces the list.
                        if (!TextUtils.isEmpty(str) && str.length() > 2) {
                            List<HomeData> tempList = JSON.parseArray(str, HomeData.class);
                            // New entries are appended, so dataList grows across pages and the
                            // adapter is handed the same list each time.
                            dataList.addAll(tempList);
                            adapter.setDataList(dataList);
                            adapter.notifyDataSetChanged();
                            if (tempList == null || tempList.size() == 0) {
                                mRecyclerView.setNoMore(true);
                            }
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setVisibility(View.VISIBLE);
                            llNoResult.setVisibility(View.GONE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            llNoResult.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    Toast.makeText(SearchResultActivity.this, R.string.parse_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(int Error, String msg) {
                // Only a load-more failure is handled here. page is stepped back so the next
                // scroll retries the same page number, and the load-more state is ended.
                if (isLoadMore) {
                    page--;
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onStart() {
                // The dialog appears only for the first-page request; load-more requests show
                // none.
                if (!isLoadMore) {
                    loadingDialogFragment.show(getSupportFragmentManager(), "");
                }

            }

            @Override
            public void onFinish() {
                // Dismisses the dialog shown in onStart, under the same isLoadMore test.
                if (!isLoadMore) {
                    loadingDialogFragment.dismiss();
                }
            }
        });
        // Every filter is sent with every page request, including those still at "-1"; only pageno
        // changes between pages.
        httpRequestSearchLove.addParams("pageno",String.valueOf(page));
        httpRequestSearchLove.addParams("w_origin_province",city);
        httpRequestSearchLove.addParams("w_income",income);
        httpRequestSearchLove.addParams("ageMin",ageMin);
        httpRequestSearchLove.addParams("ageMax",ageMax);
        httpRequestSearchLove.addParams("w_height",heightCode);
        httpRequestSearchLove.addParams("w_weight",weightCode);
        httpRequestSearchLove.addParams("w_blood_type",bloadCode);
        httpRequestSearchLove.addParams("w_education",educode);
        httpRequestSearchLove.addParams("w_vocation",workCode);
        httpRequestSearchLove.addParams("w_selfdom",charCode);
        httpRequestSearchLove.addParams("w_have_house",houseCode);
        httpRequestSearchLove.addParams("w_have_car",autoCode);
        httpRequestSearchLove.addParams("w_like_child",childCode);
        httpRequestSearchLove.addParams("w_marital_status",marryCode);
        httpRequestSearchLove.addParams("source","search");
        httpRequestSearchLove.addParams("num","20");
        HttpManager.sendHttpRequest(httpRequestSearchLove);
    }
}
