/*
 * 礼品商城 fragment that lists shop gifts vertically. onCreateView binds the RecyclerView, attaches a
 * GiftMallAdapter2, then sends a GiftShopRequest whose GiftMallCallback is given this fragment to
 * handle the response.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.GiftShopRequest;
import com.cyvaza.qiuai.ui.adapter.GiftMallAdapter2;

import java.util.List;

/**
 * 礼品商城对应的Fragment
 */
public class GiftMallFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    GiftMallAdapter2 adapter;

    List giftList;

    private void loadGiftMalls() {
        GiftShopRequest request = new GiftShopRequest(getActivity(), new GiftMallCallback(this));
        RequestHelper.send(request);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new GiftMallAdapter2(getActivity());
        // No data is set on the adapter here, unlike GiftBagFragment; giftList is not assigned
        // anywhere in this class.
        mRecyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the gift bag layout, which supplies the recycler_view id the binder expects.
        View view = inflater.inflate(R.layout.fragment_gift_bag, container, false);
        ButterKnife.bind(this, view);
        initRecyclerView();
        // Sent after initRecyclerView so the adapter exists before any response arrives.
        loadGiftMalls();
        return view;
    }
}
