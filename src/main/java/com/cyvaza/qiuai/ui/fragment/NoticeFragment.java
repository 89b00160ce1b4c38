/*
 * Shows a paged list of AdminMailData items, fetched with the same mail request as the mail tab
 * but with type "1". onCreateView binds the views, registers with EventBus and loads page 1. The
 * XRecyclerView's refresh and load-more handlers reset or advance the shared page field after a
 * two-second delay and then call getData. The response callback replaces or extends dataList and
 * updates the adapter, while onError undoes the page advance of a failed load-more.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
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
import com.cyvaza.qiuai.data.bean.AdminMailData;
import com.cyvaza.qiuai.net.http.HttpManager;
import com.cyvaza.qiuai.net.http.OnHttpDataResponseListener;
import com.cyvaza.qiuai.net.http.request.HttpRequestMyMail;
import com.cyvaza.qiuai.ui.adapter.AdminMailAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 公告
 */

public class NoticeFragment extends BaseFragment {
    private View view;
    private AdminMailAdapter adapter;
    private List<AdminMailData> dataList;
    /**
     * Next page to request, starting at 1; it is reset on refresh and stepped back when a
     * load-more fails.
     */
    private int page=1;
    private String num="10";
    /**
     * Taken from the last response's pagination; it stays 0 until then, so a load-more before any
     * response marks the list as having no more.
     */
    private int totalPage;
    LinearLayout llNoMsg;
    XRecyclerView mRecyclerView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_notice, container, false);
        mRecyclerView=(XRecyclerView) view.findViewById(R.id.xrecycleview);
        llNoMsg= (LinearLayout) view.findViewById(R.id.ll_no_msg);
        EventBus.getDefault().register(this);
        // A new list for each view, shared by reference with whichever adapter displays it.
        dataList=new ArrayList<>();
        initView();
        getData("1",page,false);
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
                        page=1;
                       getData("1",page,false);

                    }
                }, 2000);

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With totalPage 2, the first pull loads page 2 and the second sets page
                        // to 3 and stops; page stays past totalPage until a refresh resets it.
                        page++;
                        if (page>totalPage){
                            mRecyclerView.setNoMore(true);
                        }else {
                            getData("1",page,true);
                        }

                    }
                }, 2000);
            }
        });
        // The adapter field stays null here, so the first response with items builds a second
        // AdminMailAdapter over the same dataList and sets it in place of this one.
        mRecyclerView.setAdapter(new AdminMailAdapter(getActivity(),dataList));
    }

    /**
     * The page argument shadows the field; the callbacks use NoticeFragment.this.page when they
     * need to change it.
     */
    private void getData(String type,int page,boolean isLoadMore) {
        HttpRequestMyMail httpRequestMyMail=new HttpRequestMyMail(getActivity(), new OnHttpDataResponseListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int Error, String Message) {
                if (!isLoadMore){
                    mRecyclerView.refreshComplete();
                }else{
                    // Stepping back lets the next pull request the same page again.
                    NoticeFragment.this.page--;
                    mRecyclerView.loadMoreComplete();
                }
                Toast.makeText(getActivity(), Message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object Response) {
                if (Response!=null) {
                    if (Response instanceof String){
                        Toast.makeText(getActivity(), (String)Response, Toast.LENGTH_SHORT).show();
                    }else {
                        JSONObject jsonObject= (JSONObject) Response;
                        String data=jsonObject.getString("data");
                        JSONObject dataObj=JSON.parseObject(data);
                        String pagination = dataObj.getString("pagination");
                        JSONObject pagiObj=JSON.parseObject(pagination);
                        // getIntValue yields 0 when totalPage is absent, so the next load-more
                        // stops at once instead of throwing.
                        totalPage = pagiObj.getIntValue("totalPage") ;
                        String strResult = dataObj.getString("result");
                        // A refresh clears the list before adding, so page 1 replaces everything,
                        // while a load-more appends; the spinner is closed before the items are
                        // parsed.
                        if (!isLoadMore){
                            dataList.clear();
                            mRecyclerView.refreshComplete();
                        }else{
                            mRecyclerView.loadMoreComplete();
                        }
                        dataList.addAll(JSON.parseArray(strResult, AdminMailData.class));
                        if (dataList.size()>0){
                            if (adapter == null) {
                                adapter = new AdminMailAdapter(getActivity(), dataList);
                                mRecyclerView.setAdapter(adapter);
                            }else {
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            // With no items at all, the empty-message view takes the list's place.
                            llNoMsg.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }

                }else {
                    Toast.makeText(getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFinish() {

            }
        });
        httpRequestMyMail.addParams("type",type);
        httpRequestMyMail.addParams("num",num);
        httpRequestMyMail.addParams("pageno",String.valueOf(page));
        HttpManager.sendHttpRequest(httpRequestMyMail);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
