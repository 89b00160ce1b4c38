/*
 * 礼包 fragment that lists gift packs vertically. onCreateView binds the RecyclerView, creates an
 * empty giftList, attaches a GiftBagAdapter that is handed that list, and only then sends a
 * GiftPackRequest. The request's GiftBagCallback is given this fragment, so the response is
 * handled there against the already prepared list and adapter.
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
import com.cyvaza.qiuai.net.request.GiftPackRequest;
import com.cyvaza.qiuai.ui.adapter.GiftBagAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包对应的Fragment
 */
public class GiftBagFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    GiftBagAdapter adapter;

    List giftList;

    private void loadGiftBags() {
        GiftPackRequest request = new GiftPackRequest(getActivity(), new GiftBagCallback(this));
        RequestHelper.send(request);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new GiftBagAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        // The adapter receives giftList while it is still empty, so the first layout shows no
        // rows.
        adapter.setData(giftList);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_bag, container, false);
        ButterKnife.bind(this, view);
        // Must be created before initRecyclerView, otherwise the adapter would be handed null.
        giftList = new ArrayList<>();
        initRecyclerView();
        // Sent last so the adapter already exists when the callback runs.
        loadGiftBags();
        return view;
    }
}
