/*
 * Shows a paged mail list on the first of three tabs; the other two tabs swap that list for a
 * ViewPager that holds NoticeFragment and RecentFragment. onCreateView binds the views, registers
 * with EventBus and loads page 1. Pull-to-refresh and load-more on the XRecyclerView call getData
 * after a two-second delay. getData sends an HttpRequestMyMail, and its listener merges the parsed
 * page into dataList, which a MailAdapter created on first use displays. The fields page and
 * totalPage are shared by the loading listener and the response callbacks, and when two or fewer
 * mails are listed a horizontal list built from the response's likeUser array is shown.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.data.bean.MailData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestMyMail;
import com.cyvaza.qiuai.ui.adapter.InfoFragmentAdapter;
import com.cyvaza.qiuai.ui.adapter.LikeAdapter;
import com.cyvaza.qiuai.ui.adapter.MailAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MessageFragment extends BaseFragment {
    private LinearLayout llNoResult;
    private View view;
    private MailAdapter adapter;
    private List<MailData> dataList;
    /**
     * Next page to request, 1-based; the loading handlers pass it to getData, which sends it as
     * pageno.
     */
    private int page=1;
    /**
     * Page size sent as num on every request.
     */
    private String num="10";
    /**
     * Page count from the last successful response; onLoadMore compares the advanced page against
     * it.
     */
    private int totalPage;
    XRecyclerView mRecyclerView;
    TabLayout tabLayout;
    ViewPager mViewpager;
    /**
     * Horizontal list for the likeUser entries, shown inside llLike.
     */
    private RecyclerView recyclerView;
    private LinearLayout llLike;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_message, container, false);
        mRecyclerView=(XRecyclerView) view.findViewById(R.id.recyclerview_refresh);
        tabLayout= (TabLayout) view.findViewById(R.id.tablayout);
        mViewpager= (ViewPager) view.findViewById(R.id.viewpager_mail);

        llNoResult= (LinearLayout) view.findViewById(R.id.ll_no_result);
        recyclerView= (RecyclerView) view.findViewById(R.id.recycler_view);
        llLike= (LinearLayout) view.findViewById(R.id.ll_like);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Registered for each created view and unregistered in onDestroyView, so the two calls
        // must stay paired.
        EventBus.getDefault().register(this);
        dataList=new ArrayList<>();
        // Reset for each view so the first response after the view is re-created builds a
        // MailAdapter and attaches it to the new XRecyclerView; a kept adapter would only be
        // notified and never set on it.
        adapter=null;
        initView();
        initTabs();
        // Type "0" selects this list; NoticeFragment sends "1" through the same request class.
        getData("0", page, false);
        return view;
    }

    private void initView() {
        mRecyclerView.setArrowImageView(R.drawable.arrow_down);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always starts again from page 1 and replaces the list in the
                        // response callback.
                        MessageFragment.this.page=1;
                        getData("0",page,false);

                    }
                }, 2000);

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before it is compared with the totalPage from the
                        // last response. With totalPage 3, pages 2 and 3 are requested, and the
                        // next pull sets page to 4 and marks the list as having no more.
                        MessageFragment.this.page++;
                        if (MessageFragment.this.page>totalPage){
                            mRecyclerView.setNoMore(true);
                        }else {
                            getData("0",page,true);
                        }

                    }
                }, 2000);
            }
        });


    }

    /**
     * Tab 0 shows this fragment's own mail list; tabs 1 and 2 show the notices and the recent
     * chats, the two pages of viewpager_mail.
     */
    private void initTabs() {
        mViewpager.setAdapter(new InfoFragmentAdapter(getChildFragmentManager(),
                new ArrayList<Fragment>(Arrays.asList(new NoticeFragment(), new RecentFragment())),
                new ArrayList<>(Arrays.asList(getString(R.string.tab_notice), getString(R.string.tab_recent)))));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_mail));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_notice));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.tab_recent));
        // Tabs and pager are linked only through this listener: tab 0 shows ll_mail_list and hides
        // the pager, while tab 2 hides the list and shows pager page 1 without animation.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                view.findViewById(R.id.ll_mail_list).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                mViewpager.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                if (position > 0) {
                    mViewpager.setCurrentItem(position - 1, false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The page argument shadows the field, so callbacks that change the field use
     * MessageFragment.this.page. isLoadMore decides whether the response appends or replaces, and
     * which XRecyclerView completion is signalled.
     */
    private void getData(String type,int page,boolean isLoadMore) {
        HttpRequestMyMail httpRequestMyMail=new HttpRequestMyMail(getActivity(), new OnHttpDataResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onError(int Error, String Message) {
                Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
                // A failed load-more takes page back, so if page 3 fails the next pull asks for 3
                // again; a failed refresh only ends the refresh.
                if (isLoadMore){
                    MessageFragment.this.page--;
                    mRecyclerView.loadMoreComplete();
                }else {
                    mRecyclerView.refreshComplete();
                }
            }

            @Override
            public void onResponse(Object Response) {
                if (Response!=null) {
                    // A String response is shown as a toast and leaves the list and its views as
                    // they were.
                    if (Response instanceof String){
                        Toast.makeText(getActivity(), (String)Response, Toast.LENGTH_SHORT).show();
                    }else {
                        JSONObject jsonObject= (JSONObject) Response;
                        // The payload is nested: data holds pagination, with totalPage, and
                        // result, the JSON array of mails.
                        String data=jsonObject.getString("data");
                        JSONObject dataObj=JSON.parseObject(data);
                        String pagination = dataObj.getString("pagination");
                        JSONObject pageObj=JSON.parseObject(pagination);
                        // Integer.parseInt throws NumberFormatException when totalPage is absent
                        // or not a whole number, so the response must carry it as digits.
                        totalPage = Integer.parseInt(pageObj.getString("totalPage")) ;
                        String strResult = dataObj.getString("result");
                        // A result of two characters or fewer, such as an empty JSON array "[]",
                        // adds nothing; a refresh then clears the list.
                        if (!TextUtils.isEmpty(strResult)&&strResult.length()>2) {
                            List<MailData> datas = JSON.parseArray(strResult, MailData.class);
                            if (isLoadMore) {
                                dataList.addAll(datas);
                            } else {
                                dataList.clear();
                                dataList.addAll(datas);
                            }

                            // The adapter is built on the first page that has items and holds
                            // dataList itself, so later pages only need notifyDataSetChanged.
                            if (adapter == null) {
                                adapter = new MailAdapter(getActivity(), dataList);
                                mRecyclerView.setAdapter(adapter);
                            }else {
                                adapter.notifyDataSetChanged();
                            }
                            if (isLoadMore){
                                mRecyclerView.loadMoreComplete();
                            }else {
                                mRecyclerView.refreshComplete();
                            }
                            if (datas == null || datas.size() == 0) {
                                mRecyclerView.setNoMore(true);
                            }

                        }else {
                            if (isLoadMore){
                                mRecyclerView.loadMoreComplete();
                            }else {
                                // On a refresh with no results the old items are removed and any
                                // adapter is told, so the empty state below matches the list.
                                dataList.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                mRecyclerView.refreshComplete();
                            }
                        }

                        //显示无结果页面
                        if (dataList.size()==0){
                            llNoResult.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }else {
                            llNoResult.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }

                        //如果数据不超过2条,显示爆款
                        if (dataList.size()<=2){
                            llLike.setVisibility(View.VISIBLE);
                            // likeUser is read from the top-level response, not from data, and a
                            // new LikeAdapter is built for each such response.
                            String likeUser = jsonObject.getString("likeUser");
                            List<HomeData> mailDatas = JSON.parseArray(likeUser, HomeData.class);
                            LikeAdapter likeAdapter=new LikeAdapter(getActivity(),mailDatas);
                            recyclerView.setAdapter(likeAdapter);
                        }else {
                            llLike.setVisibility(View.GONE);
                        }
                    }

                }else {
                    Toast.makeText(getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
                    // A null response shows the no-result view but does not hide the list.
                    llNoResult.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onFinish() {

            }
        });
        // pageno is the page argument as a decimal string; num stays at 10.
        httpRequestMyMail.addParams("type",type);
        httpRequestMyMail.addParams("num",num);
        httpRequestMyMail.addParams("pageno",String.valueOf(page));
        HttpManager.sendHttpRequest(httpRequestMyMail);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView, while view is still null. The reload starts
        // again from the first page and replaces the list.
        if (isVisibleToUser&&view!=null){
            page=1;
            getData("0",page,false);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView; without it the bus would keep a reference to this
        // fragment after its view is gone.
        EventBus.getDefault().unregister(this);
    }
    @Subscriber(tag = "MessageFragment.setUnRead")
    private void setUnread(String string){
    }
}
