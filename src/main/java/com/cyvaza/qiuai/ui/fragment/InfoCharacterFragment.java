package com.cyvaza.qiuai.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.UserManager;
import com.cyvaza.qiuai.data.bean.TagData;
import com.cyvaza.qiuai.data.bean.User;
import com.cyvaza.qiuai.ui.adapter.CharacterRecyclerAdapter;

/**
 * 个性爱好: the user's tags, four per row, with the chosen ones lit (as in MyTagActivity).
 */
public class InfoCharacterFragment extends BaseFragment {

    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_info_character, container, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        showTags();
        return recyclerView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // CompleteActivity reloads the user after this page is built, so the tags are read again
        // each time the tab is shown.
        if (isVisibleToUser && recyclerView != null) {
            showTags();
        }
    }

    private void showTags() {
        User user = UserManager.getCurrentUser();
        recyclerView.setAdapter(new CharacterRecyclerAdapter(getActivity(),
                JSON.parseArray(user.getListHava(), TagData.class), JSON.parseArray(user.getListUsed(), TagData.class)));
    }
}
