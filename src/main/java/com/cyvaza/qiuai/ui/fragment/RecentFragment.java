/*
 * Shows the recent-chat list with a single request. onCreateView registers with EventBus, builds
 * the list with pull-refresh and load-more switched off, and calls getData once. The data array of
 * the HttpRequestRecentTalk response becomes the whole list, which a RecentAdapter over dataList
 * displays. The empty-message view takes the list's place when no entries arrive or the request
 * fails.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.bean.RecentData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestRecentTalk;
import com.cyvaza.qiuai.ui.adapter.RecentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 *近期聊过
 */

public class RecentFragment extends BaseFragment {
    private List<RecentData> dataList;
    private View view;
    private RecentAdapter adapter;
    private int page=1;
    private LinearLayout llNoMsg;

    XRecyclerView mRecyclerView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the notice layout, so the same xrecycleview and ll_no_msg ids are looked up.
        view= inflater.inflate(R.layout.fragment_notice, container, false);
        EventBus.getDefault().register(this);
        mRecyclerView=(XRecyclerView) view.findViewById(R.id.xrecycleview);
        llNoMsg= (LinearLayout) view.findViewById(R.id.ll_no_msg);
        dataList=new ArrayList<>();
        initView();
        getData(page,false);
        return view;
    }

    /**
     * The only call, from onCreateView, passes isLoadMore as false, so each response replaces the
     * list; no parameters are added to the request here.
     */
    private void getData(int page,boolean isLoadMore) {
        HttpRequestRecentTalk requestRecentTalk=new HttpRequestRecentTalk(getActivity(), new OnHttpDataResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int Error, String Message) {
                // Any error shows the empty-message view, and no message is shown to the user.
                llNoMsg.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Object Response) {
                if (Response!=null){
                    if (Response instanceof String){
                        Toast.makeText(getActivity(), (String)Response, Toast.LENGTH_SHORT).show();
                    }else {
                        String data = ((JSONObject) Response).getString("data");

                        List<RecentData> datas = JSON.parseArray(data, RecentData.class);
                        // A null parse result becomes an empty list, so the clear and addAll below
                        // still work and the empty view is shown.
                        if (datas == null) {
                            datas = new ArrayList<>();
                        }
                        if (isLoadMore){
                            dataList.addAll(datas);
                            mRecyclerView.loadMoreComplete();
                        }else {
                            dataList.clear();
                            dataList.addAll(datas);
                            mRecyclerView.refreshComplete();
                        }
                        // The adapter set in initView is not kept in this field, so the first
                        // response builds a new RecentAdapter over the same dataList and sets it.
                        if (adapter==null){
                            adapter=new RecentAdapter(getActivity(),dataList);
                            mRecyclerView.setAdapter(adapter);
                        }else {
                            adapter.notifyDataSetChanged();
                        }
                        if (datas==null||datas.size()==0){
                            mRecyclerView.setNoMore(true);
                        }
                        if (dataList == null|| dataList.size()==0) {
                            llNoMsg.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            llNoMsg.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                }else {
                    Toast.makeText(getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
                    // A null response shows the list area, which may still be empty.
                    llNoMsg.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {

            }
        });
        HttpManager.sendHttpRequest(requestRecentTalk);
    }

    private void initView() {
        mRecyclerView.setArrowImageView(R.drawable.arrow_down);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With both gestures off, the list changes only through the getData call in onCreateView.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setAdapter(new RecentAdapter(getActivity(),dataList));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

}
