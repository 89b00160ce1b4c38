/*
 * Sets the quick-search header label from the current user's sex when SearchFragment's delayed
 * message 0 arrives: "m" gets "靓照女" and any other value "优质男". Other message codes do nothing.
 */
package com.cyvaza.qiuai.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.cyvaza.qiuai.data.CurrentUser;

class SearchTitleHandler extends Handler {
    final SearchFragment mMyService;

    SearchTitleHandler(SearchFragment searchFragment) {
        mMyService = searchFragment;
    }

    @Override
    public void handleMessage(Message arg0) {
        switch (arg0.what) {
            case 0:
                if ("m".equals(CurrentUser.getUser().getSex())) {
                    mMyService.quickTextView.setText("靓照女");
                } else {
                    mMyService.quickTextView.setText("优质男");
                }

                break;
        }
    }

}
