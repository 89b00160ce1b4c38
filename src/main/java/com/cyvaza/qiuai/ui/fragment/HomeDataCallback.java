/*
 * Handles one page of recommended users for HomeFragment. On a JSON reply it clears items unless
 * the request appends, adds the HomeData list from data.result, and loads the first five users
 * into the header images. It then creates the adapter or notifies it. A JSON reply and a failure
 * both stop the swipe refresh, clear MainActivity's reloading flag and set the footer back to
 * Normal. refresh carries loadHomeData's useLoadingFooter.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.data.CurrentUser;
import com.cyvaza.qiuai.data.bean.HomeData;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.activity.MainActivity;
import com.cyvaza.qiuai.ui.adapter.HomeAdapter;
import com.cyvaza.qiuai.ui.view.LoadingFooter;
import com.cyvaza.qiuai.util.LoadingFooterHelper;

import java.util.List;

class HomeDataCallback extends BaseRequestCallback {
    final HomeFragment homeFragment;
    final boolean refresh;//为true时在已有数据后追加，否则先清空列表

    HomeDataCallback(HomeFragment homeFragment, boolean refresh) {
        this.homeFragment = homeFragment;
        this.refresh = refresh;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailure(int statusCode, String error_msg) {
        if (refresh) {
            // Only appending loads raised page before sending, so a failure steps it back and the
            // next scroll asks again. For example, page 3 fails, page returns to 2, and the next
            // loadNextPage asks for 3. A failed first load from onActivityCreated goes from 1 to
            // 0, so the next scroll asks for page 1.
            homeFragment.page--;
        }
        // As after a reply: the list, a reload and the next page can be asked for again.
        homeFragment.mRecyclerView.setEnabled(true);
        ((MainActivity) homeFragment.getActivity()).setReloading(false);
        homeFragment.mSwipereRreshLayout.setRefreshing(false);
        LoadingFooterHelper.setFooterState(homeFragment.mRecyclerView, LoadingFooter.State.Normal);
        Toast.makeText(homeFragment.getActivity(), R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object response) {
        // Re-enabled first, since loadHomeData disabled the list, so even a String reply leaves it
        // usable.
        homeFragment.mRecyclerView.setEnabled(true);
        if (response != null) {
            // A String reply only shows a toast. items, the footer state and the refresh spinner
            // stay as they were.
            if (response instanceof String) {
                Toast.makeText(homeFragment.getActivity(), (String) response, Toast.LENGTH_SHORT).show();
            } else {
                // A first-page reload from loadData2 (refresh false) replaces the list, while a
                // footer load keeps the earlier pages.
                if (!refresh) {
                    homeFragment.items.clear();
                }
                ((MainActivity) homeFragment.getActivity()).setReloading(false);
                if (homeFragment.mSwipereRreshLayout.isRefreshing()) {
                    homeFragment.mSwipereRreshLayout.setRefreshing(false);
                }

                JSONObject jobect = (JSONObject) response;
                // The users sit two levels down: the reply's data field is JSON text of its own,
                // and its result field holds the array.
                String jsonObject = jobect.getString("data");
                JSONObject data = JSON.parseObject(jsonObject);
                String usersData = data.getString("result");
                List items = JSON.parseArray(usersData, HomeData.class);
                homeFragment.items.addAll(items);
                int res;
                // The placeholder follows the current user's sex. "m" gets the female picture, and
                // any other value, null included, gets the male one.
                if ("m".equals(CurrentUser.getUser().getSex())) {
                    res = R.mipmap.female_loading;
                } else {
                    res = R.mipmap.male_loading;
                }
                // The header always uses indices 0 to 4 of the accumulated list, so appended pages
                // leave it unchanged. With fewer than five users the slots past them are not
                // loaded, and HomeFragment's clicks skip them.
                if (homeFragment.items.size() > 0)
                    Glide.with(homeFragment.getActivity()).load(((HomeData) homeFragment.items.get(0)).getUrl()).placeholder(res).centerCrop().into(homeFragment.headerBigImage);
                if (homeFragment.items.size() > 1)
                    Glide.with(homeFragment.getActivity()).load(((HomeData) homeFragment.items.get(1)).getUrl()).placeholder(res).centerCrop().into(homeFragment.headerImage1);
                if (homeFragment.items.size() > 2)
                    Glide.with(homeFragment.getActivity()).load(((HomeData) homeFragment.items.get(2)).getUrl()).placeholder(res).centerCrop().into(homeFragment.headerImage2);
                if (homeFragment.items.size() > 3)
                    Glide.with(homeFragment.getActivity()).load(((HomeData) homeFragment.items.get(3)).getUrl()).placeholder(res).centerCrop().into(homeFragment.headerImage3);
                if (homeFragment.items.size() > 4)
                    Glide.with(homeFragment.getActivity()).load(((HomeData) homeFragment.items.get(4)).getUrl()).placeholder(res).centerCrop().into(homeFragment.headerImage4);

                // initRecycler has normally set adapter already, so a reply usually only notifies
                // it. If adapter is null, a new HomeAdapter over items is set straight on the
                // RecyclerView, without the header wrapper.
                if (homeFragment.adapter == null) {
                    homeFragment.adapter = new HomeAdapter(homeFragment.getActivity(), homeFragment.items);
                    homeFragment.mRecyclerView.setAdapter(homeFragment.adapter);
                } else {
                    homeFragment.adapter.notifyDataSetChanged();
                }

                LoadingFooterHelper.setFooterState(homeFragment.mRecyclerView, LoadingFooter.State.Normal);
            }
        } else {
            Toast.makeText(homeFragment.getActivity(), R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {

    }
}
