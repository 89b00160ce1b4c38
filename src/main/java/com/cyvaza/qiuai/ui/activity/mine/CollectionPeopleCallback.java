/*
 * Applies one page of the collected-people request to CollectionPeopleActivity. It stops the
 * pull-to-refresh spinner, sets the load-more footer and reloadFlag from the page size, fills the
 * adapter and advances pageNo. A String response is shown as a toast message, and null is shown as
 * a parse error. CollectionPeopleScrollListener reads reloadFlag and the footer state to decide
 * whether to request another page.
 */
package com.cyvaza.qiuai.ui.activity.mine;

import android.view.View;
import android.widget.Toast;

import com.cyvaza.qiuai.R;
import com.cyvaza.qiuai.net.BaseRequestCallback;
import com.cyvaza.qiuai.ui.view.LoadingFooter.State;
import com.cyvaza.qiuai.util.LoadingFooterHelper;
import com.orhanobut.logger.Logger;

import java.util.List;

class CollectionPeopleCallback extends BaseRequestCallback {
    final CollectionPeopleActivity activity;
    final boolean isRefresh;

    CollectionPeopleCallback(CollectionPeopleActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onStart() {
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int status, String statusDetail) {
        // On failure the footer switches to NetWorkError, while pageNo and the adapter stay
        // unchanged.
        LoadingFooterHelper.setState(activity.recyclerviewCollectionPeople, State.NetWorkError);
        activity.swiperefreshCollectionPeople.setRefreshing(false);
    }

    @Override
    public void onSuccess(Object response) {
        activity.swiperefreshCollectionPeople.setRefreshing(false);
        if (response != null) {
            if (response instanceof String) {
                Toast.makeText(activity.context, (String) response, Toast.LENGTH_SHORT).show();
            } else {
                List users = (List) response;
                // The empty view shows only when the first page is empty; an empty later page just
                // ends paging below.
                if (users.size() <= 0 && activity.pageNo == 1) {
                    activity.llNoCollectionPeople.setVisibility(View.VISIBLE);
                }
                // A page with fewer than 20 users is treated as the last one. For example, 7 users
                // set reloadFlag false and the footer to TheEnd, while exactly 20 keep reloadFlag
                // true and the footer Normal.
                if (users.size() < 20) {
                    activity.reloadFlag = false;
                    LoadingFooterHelper.setState(activity.recyclerviewCollectionPeople, State.TheEnd);
                } else {
                    activity.reloadFlag = true;
                    LoadingFooterHelper.setState(activity.recyclerviewCollectionPeople, State.Normal);
                    Logger.i("----------------LoadingFooter.State.Normal----------------", new Object[0]);
                }

                // With isRefresh false the adapter is cleared, so this page replaces the list;
                // with true, which the scroll listener passes, the page is appended.
                if (!isRefresh) {
                    activity.adapter.clear();
                }
                activity.adapter.appendItems(users);
                activity.adapter.notifyDataSetChanged();
                activity.pageNo++;
            }
        } else {
            Toast.makeText(activity.context, R.string.parse_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFinish() {
        activity.loadingDialog.show(activity.getSupportFragmentManager(), "");
    }
}
