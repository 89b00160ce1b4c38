/*
 * Applies one page of the recent-visitor request to LatelyVisitorActivity. It stops the refresh
 * spinner, sets the load-more footer and reloadFlag from the page size, fills the adapter and
 * advances pageNo. A String response is shown as a toast message, and null is shown as a parse
 * error. LatelyVisitorScrollListener reads reloadFlag and the footer state before it loads more.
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

class LatelyVisitorCallback extends BaseRequestCallback {
    final LatelyVisitorActivity activity;
    final boolean isRefresh;

    LatelyVisitorCallback(LatelyVisitorActivity activity, boolean isRefresh) {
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
        LoadingFooterHelper.setState(activity.recyclerviewLatelyVisitor, State.NetWorkError);
        activity.swiperefreshLatelyVisitor.setRefreshing(false);
    }

    @Override
    public void onSuccess(Object response) {
        activity.swiperefreshLatelyVisitor.setRefreshing(false);
        if (response != null) {
            if (response instanceof String) {
                Toast.makeText(activity.context, (String) response, Toast.LENGTH_SHORT).show();
            } else {
                List users = (List) response;
                // pageNo is still 1 only while the first page is being applied, so an empty first
                // page shows the no-visitor view.
                if (users.size() <= 0 && activity.pageNo == 1) {
                    activity.llNoLatelyVisitor.setVisibility(View.VISIBLE);
                }
                // A page with fewer than 20 visitors marks the end. For example, 12 visitors set
                // reloadFlag false and the footer to TheEnd, while exactly 20 keep paging open
                // with the footer Normal.
                if (users.size() < 20) {
                    activity.reloadFlag = false;
                    LoadingFooterHelper.setState(activity.recyclerviewLatelyVisitor, State.TheEnd);
                    Logger.i("----------------LoadingFooter.State.TheEnd----------------", new Object[0]);
                } else {
                    activity.reloadFlag = true;
                    LoadingFooterHelper.setState(activity.recyclerviewLatelyVisitor, State.Normal);
                    Logger.i("----------------LoadingFooter.State.Normal----------------", new Object[0]);
                }

                // With isRefresh false this page replaces the list; with true, which the scroll
                // listener passes, the page is appended.
                if (!isRefresh) {
                    activity.adapter.clear();
                }
                activity.adapter.addVisitors(users);
                activity.adapter.notifyDataSetChanged();

                // pageNo is incremented only when a list arrives; the message, null and failure
                // paths leave it alone.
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
