/*
 * Shows the user's gifts in a vertical RecyclerView backed by GiftMallAdapter. onCreateView binds
 * the views, creates the gifts list and hands it to the adapter. It then sends the first
 * GiftLibraryRequest with isFirst true. A post with tag MyGiftFragment.refresh sends the same
 * request with isFirst false. MyGiftCallback receives this fragment and that flag to handle the
 * reply. Tapping tvSelGift is handled by SelectGiftClickListener.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.RequestHelper;
import com.cyvaza.qiuai.net.request.GiftLibraryRequest;
import com.cyvaza.qiuai.ui.adapter.GiftMallAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyGiftFragment extends BaseFragment{
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_no_result)
    LinearLayout llNoResult;
    @Bind(R.id.tv_sel_gift)
    TextView tvSelGift;

    GiftMallAdapter giftAdapter;
    List gifts;

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_bag, container, false);
        // Registration happens here, but unregistering waits until onDestroy, so the refresh
        // subscriber stays attached for the whole fragment lifetime.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        // The list has to exist before initRecyclerView, which passes it to the adapter through
        // setItems.
        gifts = new ArrayList();
        // 初始化RecyclerView
        initRecyclerView();
        // The request goes out only after the adapter and list are in place, so its callback can
        // fill them.
        loadGifts(true);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        //设置RecyclerView 布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        giftAdapter = new GiftMallAdapter(getActivity());
        //设置Adapter
        mRecyclerView.setAdapter(giftAdapter);
        // setItems gets the fragment's gifts list object, which is empty at this point;
        // notifyDataSetChanged draws that empty state.
        giftAdapter.setItems(gifts);
        giftAdapter.notifyDataSetChanged();
        tvSelGift.setOnClickListener(new SelectGiftClickListener(this));
    }

    private void loadGifts(final boolean isFirst){
        // isFirst is passed only to MyGiftCallback: true for the call from onCreateView, false for
        // EventBus refreshes.
        GiftLibraryRequest giftLibraryRequest = new GiftLibraryRequest(getActivity(), new MyGiftCallback(this, isFirst));
        RequestHelper.send(giftLibraryRequest);
    }

    /**
     * Runs for each post with this tag, reloading the gifts with isFirst false; the posted string
     * itself is unused.
     */
    @Subscriber(tag = "MyGiftFragment.refresh")
    private void refresh(String tag) {
        loadGifts(false);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
